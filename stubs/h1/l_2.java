// Stands for androidx.room.CoroutinesRoom (renamed in the code).
package h1;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class l_2 {
	private l_2() {
	}

	/** execute(db, inTransaction = false, signal, callable, continuation): the DAOs' queries */
	public static <R> Object b(b0_2 db, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
		return CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
	}

	/** execute(db, inTransaction = true, callable, continuation): the DAOs' writes */
	public static <R> Object c(b0_2 db, Callable<R> callable, Continuation<? super R> continuation) {
		return CoroutinesRoom.execute(db, true, callable, continuation);
	}
}
