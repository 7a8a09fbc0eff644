// Stands for com.google.android.datatransport.TransportScheduleCallback (renamed in the code).
package s5;

import com.google.android.datatransport.TransportScheduleCallback;

public interface h_2 extends TransportScheduleCallback {

    /** onSchedule */
    void b(Exception error);

    @Override
    default void onSchedule(Exception error) {
        b(error);
    }
}
