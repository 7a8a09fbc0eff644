// Stands for com.google.firebase.messaging.FcmBroadcastProcessor (renamed in the code). The members the
// code uses are private in the library, so they are reached by reflection.
package ca;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class m_2 {
    /** lock */
    public static final Object b = staticField("lock");

    private m_2() {
    }

    /** bindToMessagingService */
    @SuppressWarnings("unchecked")
    public static Task<Integer> a(Context context, Intent intent) {
        boolean isForegroundBroadcast = (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0;
        try {
            Method method = FcmBroadcastProcessor.class.getDeclaredMethod("bindToMessagingService",
                    Context.class, Intent.class, boolean.class);
            method.setAccessible(true);
            return (Task<Integer>) method.invoke(null, context, intent, isForegroundBroadcast);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike the library's direct access, this reflective read can fail; the failure then shows as
     * an ExceptionInInitializerError wrapping IllegalStateException when m_2 is first used.
     */
    private static Object staticField(String name) {
        try {
            Field field = FcmBroadcastProcessor.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
