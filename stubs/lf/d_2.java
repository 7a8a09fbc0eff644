// Stands for io.reactivex.rxjava3.functions.Cancellable (renamed in the code).
package lf;

public interface d_2 extends io.reactivex.rxjava3.functions.Cancellable {
}
