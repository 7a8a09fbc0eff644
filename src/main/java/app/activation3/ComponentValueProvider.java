/*
 * Supplies a LinkOpener from the shared AppComponents instance on each get, which delegates to the
 * static provideComponentValue. Unlike the neighbouring factories it has no InstanceHolder, so
 * each user makes its own instance.
 */
package app.activation3;

import java.util.Objects;

import ff.InstanceFactory;
import ime.AppComponents;
import app.image.GifByteBufferHelper;
import app.ui.LinkOpener;

public final class ComponentValueProvider implements InstanceFactory<LinkOpener> {
  /**
   * The LinkOpener comes from getLinkOpener. Throws when privateInstance is unset or that call
   * returns null.
   */
  public static LinkOpener provideComponentValue() {
    int i = AppComponents.START;
    AppComponents localAppComponents = AppComponents.ComponentHolder.privateInstance;
    if (localAppComponents == null) {
      GifByteBufferHelper.throwUninitialized("privateInstance");
      throw null;
    }
    LinkOpener localLinkOpener = Objects.requireNonNull(localAppComponents.getLinkOpener(), "Cannot return null from a non-@Nullable @Provides method");
    return localLinkOpener;

  }

  @Override
  public LinkOpener get() {
    return ComponentValueProvider.provideComponentValue();
  }
}
