// Stands for Datadog's GesturesTracker (library not served): b starts and a stops tracking the gestures of a window.
package z4;

import android.content.Context;
import android.view.Window;

public interface d_2 {
    void a(Window window, Context context);

    void b(Window window, Context context);
}
