package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.NullChecks;
import app.keyboard.factory.MonetizationConfig;

public final class InputMethodManagerProvider implements InstanceFactory<MonetizationConfig> {
  public static final class InstanceHolder {
    public static final InputMethodManagerProvider INSTANCE = new InputMethodManagerProvider();

  }

  /**
   * The MonetizationConfig comes from getLogger. Throws if privateInstance is unset or that call
   * returns null, so call only after setup.
   */
  public MonetizationConfig get() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.Companion.privateInstance;
    if (localAppComponents == null) {
      NullChecks.throwUninitialized("privateInstance");
      throw null;
    }
    MonetizationConfig localMonetizationConfig = localAppComponents.getLogger();
    return Objects.requireNonNull(localMonetizationConfig, "Cannot return null from a non-@Nullable @Provides method");

  }
}
