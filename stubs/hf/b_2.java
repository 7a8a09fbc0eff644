// Stands for io.reactivex.rxjava3.core.CompletableEmitter (renamed in the code).
package hf;

/** The code only casts it to qf.b_2.a_2, the emitter that hf.d_2 hands out. */
public interface b_2 {
}
