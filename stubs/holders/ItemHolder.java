// Stands for kotlin.jvm.internal.Ref.ObjectRef (renamed in the code, its element field named items): a value a runnable hands back.
package holders;

public final class ItemHolder {
    public Object items;
}
