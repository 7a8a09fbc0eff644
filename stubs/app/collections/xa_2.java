// Stands for a Play services internal flag-supplier holder (renamed in the code): u is the instance, t supplies the flags (off).
package app.collections;

import i7.q1_2;

public final class xa_2 implements q1_2 {
    public static final xa_2 u = new xa_2();

    public final q1_2 t = () -> (ya_2) () -> Boolean.FALSE;

    @Override
    public Object a() {
        return t.a();
    }
}
