package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import gk.Scheduler;
import ime.AppComponents;
import app.image.GifByteBufferHelper;

public final class ExecutorProvider implements InstanceFactory<Scheduler> {
  public static final class InstanceHolder {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

  }

  /**
   * The Scheduler comes from getScheduler. Throws when privateInstance is unset or the scheduler
   * is null, so call only after setup.
   */
  public Scheduler get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    Scheduler localScheduler = localAppComponents.getScheduler();
    return Objects.requireNonNull(localScheduler, "Cannot return null from a non-@Nullable @Provides method");

  }
}
