// Stands for io.reactivex.rxjava3.core.ObservableEmitter (renamed in the code).
package app.reactive;

public interface CompletionEmitter<T> extends reactive.Emitter<T> {
}
