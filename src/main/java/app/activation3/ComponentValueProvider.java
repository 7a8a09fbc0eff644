package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.NullChecks;
import app.ui.LinkOpener;

public final class ComponentValueProvider implements InstanceFactory<LinkOpener> {
  /**
   * The LinkOpener comes from getExecutor. Throws when privateInstance is unset or that call
   * returns null.
   */
  public static LinkOpener provideComponentValue() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.Companion.privateInstance;
    if (localAppComponents == null) {
      NullChecks.throwUninitialized("privateInstance");
      throw null;
    }
    LinkOpener localLinkOpener = Objects.requireNonNull(localAppComponents.getExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    return localLinkOpener;

  }

  @Override
  public LinkOpener get() {
    return ComponentValueProvider.provideComponentValue();
  }
}
