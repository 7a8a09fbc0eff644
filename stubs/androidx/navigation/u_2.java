// Stands for an R8-merged holder of SDK statics: c() a stripped no-op hook that callers run at the start of
// set-up steps, e() the events SDK.
package androidx.navigation;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.events.MochaEventsSdk;

public final class u_2 {
	private u_2() {
	}

	public static void c() {
	}

	public static MochaEventsSdk e() {
		return MochaSdk.Events();
	}
}
