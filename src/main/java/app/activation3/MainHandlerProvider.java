package app.activation3;

import android.os.Handler;
import android.os.Looper;

import ff.InstanceFactory;

/**
 * Creates a new Handler bound to the main thread's Looper on every get, so posted work runs on the
 * UI thread.
 */
public final class MainHandlerProvider implements InstanceFactory<Handler> {
  public static final class InstanceHolder {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

  }

  public Handler get() {
    return new Handler(Looper.getMainLooper());
  }
}
