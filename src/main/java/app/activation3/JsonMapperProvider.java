package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.NullChecks;
import app.ui.OfflineInterceptor;

public final class JsonMapperProvider implements InstanceFactory<OfflineInterceptor> {
  public static final class InstanceHolder {
    public static final JsonMapperProvider INSTANCE = new JsonMapperProvider();

  }

  /**
   * The OfflineInterceptor comes from getSession. Throws if privateInstance is unset or the
   * session is null, so call only after setup.
   */
  public OfflineInterceptor get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.Companion.privateInstance;
    if (localAppComponents == null) {
      NullChecks.throwUninitialized("privateInstance");
      throw null;
    }
    OfflineInterceptor localOfflineInterceptor = localAppComponents.getSession();
    return Objects.requireNonNull(localOfflineInterceptor, "Cannot return null from a non-@Nullable @Provides method");

  }
}
