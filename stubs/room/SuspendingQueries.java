// Stands for androidx.room.CoroutinesRoom (renamed in the code; second naming scheme).
package room;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SuspendingQueries {
	private SuspendingQueries() {
	}

	/** execute(db, inTransaction = false, signal, callable, continuation): the DAOs' queries */
	public static <R> Object execute(SqliteDatabase db, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
		return CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
	}

	/** execute(db, inTransaction = true, callable, continuation): the DAOs' writes */
	public static <R> Object executeWrite(SqliteDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
		return CoroutinesRoom.execute(db, true, callable, continuation);
	}
}
