// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy (renamed
// in the code; Crashlytics is not on the class path): holds the native component once it is available.
package b9;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    /** availableNativeComponent */
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
