// Stands for androidx.lifecycle.LifecycleObserver (lifecycle-common), renamed in the code.
package androidx.lifecycle;

public interface s_2 extends LifecycleObserver {
}
