package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;
import app.keyboard.factory.MonetizationConfig;

public final class InputMethodManagerProvider implements InstanceFactory<MonetizationConfig> {
  public static final class InstanceHolder {
    public static final InputMethodManagerProvider INSTANCE = new InputMethodManagerProvider();

  }

  /**
   * The MonetizationConfig comes from getMonetizationConfig. Throws if privateInstance is unset or that call
   * returns null, so call only after setup.
   */
  public MonetizationConfig get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    MonetizationConfig localMonetizationConfig = localAppComponents.getMonetizationConfig();
    return Objects.requireNonNull(localMonetizationConfig, "Cannot return null from a non-@Nullable @Provides method");

  }
}
