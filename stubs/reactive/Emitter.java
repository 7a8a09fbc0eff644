// Stands for io.reactivex.rxjava3.core.Emitter (renamed in the code).
package reactive;

public interface Emitter<T> extends io.reactivex.rxjava3.core.Emitter<T> {
}
