// Stands for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (transport-runtime), renamed in
// the code, with the fields the code reads; the code's Dispatcher is its WorkScheduler.
package app.downloads;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

public class o extends Uploader {
    public final Context a;
    public final d6.d_2 c;
    public final Dispatcher d;
    public final e6.b_2 f;

    public o(Context context, w5.e_2 backendRegistry, d6.d_2 eventStore, Dispatcher dispatcher, Executor executor,
             e6.b_2 guard, f6.a_2 clock, f6.a_2 uptimeClock, d6.c_2 clientHealthMetricsStore) {
        // Instead of the library's WorkScheduler, an adapter casts each context to v5.q_2 and
        // forwards it to the Dispatcher, so a context of another type throws ClassCastException.
        super(context, backendRegistry, eventStore, new WorkScheduler() {
            @Override
            public void schedule(TransportContext transportContext, int attemptNumber) {
                dispatcher.sendItem((v5.q_2) transportContext, attemptNumber);
            }

            @Override
            public void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
                dispatcher.sendItemForced((v5.q_2) transportContext, attemptNumber, force);
            }
        }, executor, guard, clock, uptimeClock, clientHealthMetricsStore);
        a = context;
        c = eventStore;
        d = dispatcher;
        f = guard;
    }

    /** logAndUpdateState */
    public final BackendResponse a(v5.q_2 transportContext, int attemptNumber) {
        return logAndUpdateState(transportContext, attemptNumber);
    }
}
