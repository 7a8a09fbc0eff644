// Stands for io.reactivex.rxjava3.disposables.Disposable (renamed in the code).
package disposables

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
