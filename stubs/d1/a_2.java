// Stands for androidx.localbroadcastmanager.content.LocalBroadcastManager (renamed in the code).
package d1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class a_2 {
	private final LocalBroadcastManager manager;

	private a_2(LocalBroadcastManager manager) {
		this.manager = manager;
	}

	public static a_2 a(Context context) {
		return new a_2(LocalBroadcastManager.getInstance(context));
	}

	public void b(BroadcastReceiver receiver, IntentFilter filter) {
		manager.registerReceiver(receiver, filter);
	}

	public void d(BroadcastReceiver receiver) {
		manager.unregisterReceiver(receiver);
	}
}
