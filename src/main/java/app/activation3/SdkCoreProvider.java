package app.activation3;

import java.util.Objects;

import app.analytics2.AnalyticsSink;
import ff.InstanceFactory;
import ime.AppComponents;
import app.image.NullChecks;

public final class SdkCoreProvider implements InstanceFactory<AnalyticsSink> {
  public static final class InstanceHolder {
    public static final SdkCoreProvider INSTANCE = new SdkCoreProvider();

  }

  /**
   * Throws if AppComponents.Companion.privateInstance is still null, so call this only after that
   * instance is set. A null result from getStorage also throws.
   */
  public static AnalyticsSink provideSdkCore() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.Companion.privateInstance;
    if (localAppComponents == null) {
      NullChecks.throwUninitialized("privateInstance");
      throw null;
    }
    AnalyticsSink localAnalyticsSink = localAppComponents.getStorage();
    return Objects.requireNonNull(localAnalyticsSink, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsSink get() {
    return SdkCoreProvider.provideSdkCore();

  }
}
