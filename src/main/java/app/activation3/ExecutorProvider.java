package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;
import app.ui.DualProvider;

public final class ExecutorProvider implements InstanceFactory<DualProvider> {
  public static final class InstanceHolder {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

  }

  /**
   * The schedulers come from createDualProvider. Throws when privateInstance is unset or they are
   * null, so call only after setup.
   */
  public DualProvider get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    DualProvider localScheduler = localAppComponents.createDualProvider();
    return Objects.requireNonNull(localScheduler, "Cannot return null from a non-@Nullable @Provides method");

  }
}
