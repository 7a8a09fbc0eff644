// Stands for io.reactivex.rxjava3.functions.Action (renamed in the code).
package lf;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
