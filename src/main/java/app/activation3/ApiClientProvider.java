package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;
import app.network.observer.NetworkObserver;

public final class ApiClientProvider implements InstanceFactory<NetworkObserver> {
  public static final class InstanceHolder {
    public static final ApiClientProvider INSTANCE = new ApiClientProvider();

  }

  /**
   * The NetworkObserver comes from getNetworkObserver. Throws if privateInstance is unset or the store is
   * null, so call only after setup.
   */
  public NetworkObserver get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    NetworkObserver localNetworkObserver = localAppComponents.getNetworkObserver();
    return Objects.requireNonNull(localNetworkObserver, "Cannot return null from a non-@Nullable @Provides method");

  }
}
