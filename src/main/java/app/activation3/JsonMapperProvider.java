package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;
import app.ui.OfflineInterceptor;

public final class JsonMapperProvider implements InstanceFactory<OfflineInterceptor> {
  public static final class InstanceHolder {
    public static final JsonMapperProvider INSTANCE = new JsonMapperProvider();

  }

  /**
   * The OfflineInterceptor comes from createOfflineInterceptor. Throws if privateInstance is unset or the
   * session is null, so call only after setup.
   */
  public OfflineInterceptor get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    OfflineInterceptor localOfflineInterceptor = localAppComponents.createOfflineInterceptor();
    return Objects.requireNonNull(localOfflineInterceptor, "Cannot return null from a non-@Nullable @Provides method");

  }
}
