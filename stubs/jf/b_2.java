// Stands for io.reactivex.rxjava3.disposables.Disposable (renamed in the code).
package jf;

import io.reactivex.rxjava3.disposables.Disposable;

public interface b_2 extends Disposable {
}
