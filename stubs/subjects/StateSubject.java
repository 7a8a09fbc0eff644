// Stands for io.reactivex.rxjava3.subjects.BehaviorSubject (renamed in the code; built with its default value).
package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Unlike BehaviorSubject, this stub has no onError or onComplete, so it can never be terminated.
 */
public final class StateSubject<T> extends Observable<T> {
    private final BehaviorSubject<T> subject;

    public StateSubject(T defaultValue) {
        this.subject = BehaviorSubject.createDefault(defaultValue);
    }

    public T getValue() {
        return subject.getValue();
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
