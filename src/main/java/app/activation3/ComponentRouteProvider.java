/*
 * Supplies the VibesSyncStatusContent from the AppComponent in AppHolder.Companion.component,
 * looked up on every call. get and the static provideComponentRoute give the same result.
 */
package app.activation3;

import java.util.Objects;

import app.vibes.VibesSyncStatusContent;
import ff.InstanceFactory;
import app.di.AppComponent;
import app.di.AppHolder;
import app.image.GifByteBufferHelper;

public final class ComponentRouteProvider implements InstanceFactory<VibesSyncStatusContent> {
  public static final class InstanceHolder {

    public static final ComponentRouteProvider INSTANCE = new ComponentRouteProvider();

  }

  public static VibesSyncStatusContent provideComponentRoute() {
    AppComponent localAppComponent = AppHolder.Companion.component;
    if (localAppComponent == null) {
      GifByteBufferHelper.throwUninitialized("component");
      // Reached only if throwUninitialized returns; throw null then raises NullPointerException,
      // so a null component is never dereferenced.
      throw null;
    }
    VibesSyncStatusContent localVibesSyncStatusContent = localAppComponent.getVibesSyncStatus();
    return Objects.requireNonNull(localVibesSyncStatusContent, "Cannot return null from a non-@Nullable @Provides method");
  }

  public VibesSyncStatusContent get() {
    return ComponentRouteProvider.provideComponentRoute();

  }
}
