// Stands for io.reactivex.rxjava3.core.SingleEmitter (renamed in the code).
package hf;

/** The code only casts it to tf.a_2.a_3, the emitter that hf.s_2 hands out. */
public interface q_2<T> {
}
