// Stands for io.reactivex.rxjava3.core.Observable (renamed in the code, here under a readable name).
package hf;

public abstract class ValueStream<T> extends j_2<T> {
}
