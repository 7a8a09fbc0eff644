// Stands for io.reactivex.rxjava3.functions.Function (renamed in the code).
package lf;

public interface f_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
