// Stands for io.reactivex.rxjava3.disposables.CompositeDisposable (renamed in the code).
package rx;

public class CompositeDisposable extends jf.a_2 {

    public final boolean add(io.reactivex.rxjava3.disposables.Disposable disposable) {
        return c(disposable);
    }

    public final boolean remove(io.reactivex.rxjava3.disposables.Disposable disposable) {
        return a(disposable);
    }
}
