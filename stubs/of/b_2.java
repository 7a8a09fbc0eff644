// Stands for io.reactivex.rxjava3.internal.fuseable.FuseToObservable (renamed in the code).
package of;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;

public interface b_2<T> extends FuseToObservable<T> {

    /** fuseToObservable */
    default Observable<T> b() {
        return fuseToObservable();
    }
}
