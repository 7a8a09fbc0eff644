// Stands for io.reactivex.rxjava3.functions.Consumer (renamed in the code).
package lf;

public interface e_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
