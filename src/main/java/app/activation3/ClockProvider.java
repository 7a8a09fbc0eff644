/*
 * Supplies the app's current DateTime to dependency consumers by reading the shared
 * AppComponents.ComponentHolder.privateInstance on every get call, so nothing is cached here. The
 * single factory lives in InstanceHolder.INSTANCE.
 */
package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;
import org.joda.time.DateTime;

public final class ClockProvider implements InstanceFactory<DateTime> {
  public static final class InstanceHolder {
    public static final ClockProvider INSTANCE = new ClockProvider();

  }

  /**
   * Throws when privateInstance is unset. The DateTime comes from currentTime, and a null result
   * throws NullPointerException.
   */
  public DateTime get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      // throw null raises NullPointerException, so control cannot continue with a null component
      // even if throwUninitialized returned.
      throw null;
    }
    DateTime localDateTime = localAppComponents.currentTime();
    return Objects.requireNonNull(localDateTime, "Cannot return null from a non-@Nullable @Provides method");

  }
}
