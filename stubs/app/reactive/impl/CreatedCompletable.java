// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableCreate (renamed in the code).
package app.reactive.impl;

import app.reactive.CompletableTask;
import app.reactive.CompletionEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

public final class CreatedCompletable<T> extends hf.ValueStream<T> {
    private final CompletableTask source;

    public CreatedCompletable(CompletableTask source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>create(emitter -> source.run(new TaskEmitter<>(emitter))).subscribe(observer);
    }

    /** ObservableCreate.CreateEmitter: complete() is onComplete(), fail() is onError(). */
    public static final class TaskEmitter<T> implements CompletionEmitter<T> {
        private final ObservableEmitter<T> emitter;

        TaskEmitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        public void complete() {
            emitter.onComplete();
        }

        public void fail(Throwable error) {
            emitter.onError(error);
        }
    }
}
