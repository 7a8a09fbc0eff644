package app.activation3;

import java.util.Objects;

import app.analytics2.AnalyticsSink;
import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;

public final class SdkCoreProvider implements InstanceFactory<AnalyticsSink> {
  public static final class InstanceHolder {
    public static final SdkCoreProvider INSTANCE = new SdkCoreProvider();

  }

  /**
   * Throws if AppComponents.ComponentHolder.privateInstance is still null, so call this only after that
   * instance is set. A null result from getAnalyticsSink also throws.
   */
  public static AnalyticsSink provideSdkCore() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    AnalyticsSink localAnalyticsSink = localAppComponents.getAnalyticsSink();
    return Objects.requireNonNull(localAnalyticsSink, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsSink get() {
    return SdkCoreProvider.provideSdkCore();

  }
}
