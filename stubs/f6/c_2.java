// Stands for com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory (transport-runtime, the
// uptime clock), renamed in the code; a_2.a is its InstanceHolder.INSTANCE.
package f6;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

public final class c_2 implements eg.a_2<f6.a_2> {

    @Override
    public f6.a_2 get() {
        Clock clock = TimeModule_UptimeClockFactory.uptimeClock();
        return clock::getTime;
    }

    public static final class a_2 {
        public static final c_2 a = new c_2();
    }
}
