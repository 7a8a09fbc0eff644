/*
 * Turns Android service callbacks into lifecycle events: each callback passes its event to the
 * dispatcher held in t, which feeds the registry that getLifecycle returns. onCreate reports
 * ON_CREATE, onBind and onStart report ON_START, and onDestroy reports ON_STOP then ON_DESTROY,
 * each before any superclass call.
 */
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LifecycleService extends Service implements LifecycleOwner {

    public final ServiceLifecycleDispatcher t = new ServiceLifecycleDispatcher(this);

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.t.a;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        this.t.a(Lifecycle.Event.ON_START);
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        this.t.a(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        ServiceLifecycleDispatcher serviceLifecycleDispatcher = this.t;
        serviceLifecycleDispatcher.a(Lifecycle.Event.ON_STOP);
        // ON_STOP goes first so the registry steps down from started before the destroy event
        // arrives.
        serviceLifecycleDispatcher.a(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int i) {
        this.t.a(Lifecycle.Event.ON_START);
        super.onStart(intent, i);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        // Adds no event itself; the platform's default implementation calls onStart, which reports
        // ON_START.
        return super.onStartCommand(intent, i, i2);
    }
}
