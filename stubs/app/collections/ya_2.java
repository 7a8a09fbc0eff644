// Stands for a Play services internal flags interface (renamed in the code): a() reads the flag.
package app.collections;

public interface ya_2 {
    Object a();
}
