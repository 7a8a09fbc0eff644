/*
 * Interface of six no-result methods, two of which receive the LifecycleOwner.
 */
package androidx.lifecycle;

public interface i_2 extends s_2
{
    void b();

    void c();

    void d();

    void e(LifecycleOwner owner);

    void f();

    void g(LifecycleOwner owner);
}
