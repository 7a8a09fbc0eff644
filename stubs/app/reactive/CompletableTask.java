// Stands for io.reactivex.rxjava3.core.ObservableOnSubscribe (renamed in the code).
package app.reactive;

public interface CompletableTask {
    void run(CompletionEmitter emitter) throws Throwable;
}
