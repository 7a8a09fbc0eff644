// Stands for io.reactivex.rxjava3.disposables.Disposable (renamed in the code).
package rx;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
