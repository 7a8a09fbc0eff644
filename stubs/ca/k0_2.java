// Stands for com.google.firebase.messaging.WakeLockHolder (renamed in the code). The library's class is
// package-private, so its method is reached by reflection.
package ca;

import android.content.Intent;

import java.lang.reflect.Method;

public final class k0_2 {
    private k0_2() {
    }

    /** completeWakefulIntent */
    public static void b(Intent intent) {
        try {
            Method method = Class.forName("com.google.firebase.messaging.WakeLockHolder")
                    .getDeclaredMethod("completeWakefulIntent", Intent.class);
            method.setAccessible(true);
            method.invoke(null, intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
