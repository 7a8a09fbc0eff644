/*
 * Runs one delivery attempt for a sync item on an o owner. It first runs a k_2 step over the store
 * through the owner's guard, then checks connectivity. When offline, it hands an h_2 step for the
 * same item and attempt to the guard; when online, it calls owner.a directly.
 */
package app.downloads;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.downloads.h_2;
import app.downloads.k_2;
import app.downloads.o;

import java.util.Objects;

public final class RetryRunnable implements Runnable {

    public final o owner;
    public final v5.q_2 item;
    public final int attempt;
    public final Runnable onDone;

    public RetryRunnable(o owner, v5.q_2 item, int attempt, Runnable onDone) {
        this.owner = owner;
        this.item = item;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        o object = owner;
        v5.q_2 item = this.item;
        int attempt = this.attempt;
        Runnable onDone = this.onDone;
        Objects.requireNonNull(object);

        try {
            e6.b_2 guard = object.f;
            d6.d_2 store = object.c;
            Objects.requireNonNull(store);
            guard.h(new k_2(store, 0));
            ConnectivityManager cm = (ConnectivityManager) object.a.getSystemService("connectivity");
            NetworkInfo info = cm.getActiveNetworkInfo();
            boolean connected = info != null && info.isConnected();
            if (!connected) {
                object.f.h(new h_2(object, item, attempt));
            } else {
                object.a(item, attempt);
            }
        } catch (e6.a_2 ex) {
            // An e6.a_2 from any guarded step or from owner.a re-sends the item with the attempt
            // number raised by one.
            object.d.sendItem(item, attempt + 1);
        } finally {
            // onDone runs whether the attempt succeeded, was re-sent or threw something else.
            onDone.run();
        }
    }
}
