// Stands for com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory (transport-runtime, the wall
// clock), renamed in the code; a_2.a is its InstanceHolder.INSTANCE.
package f6;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

public final class b_2 implements eg.a_2<f6.a_2> {

    @Override
    public f6.a_2 get() {
        Clock clock = TimeModule_EventClockFactory.eventClock();
        return clock::getTime;
    }

    public static final class a_2 {
        public static final b_2 a = new b_2();
    }
}
