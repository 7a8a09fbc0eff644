package app.activation3;

import java.util.Objects;

import fd.VibesSyncStatusContent;
import ff.InstanceFactory;
import app.di.AppComponent;
import app.di.AppHolder;
import app.image.NullChecks;

public final class ComponentRouteProvider implements InstanceFactory<VibesSyncStatusContent> {
  public static final class InstanceHolder {

    public static final ComponentRouteProvider INSTANCE = new ComponentRouteProvider();

  }

  /**
   * Reads AppHolder.Companion.component, not AppComponents, so that holder must be set first.
   * Throws if it or the returned content is null.
   */
  public static VibesSyncStatusContent provideComponentRoute() {
    AppComponent localAppComponent = AppHolder.Companion.component;
    if (localAppComponent == null) {
      NullChecks.throwUninitialized("component");
      throw null;
    }
    VibesSyncStatusContent localVibesSyncStatusContent = localAppComponent.getSyncStatusContent();
    return Objects.requireNonNull(localVibesSyncStatusContent, "Cannot return null from a non-@Nullable @Provides method");
  }

  public VibesSyncStatusContent get() {
    return ComponentRouteProvider.provideComponentRoute();

  }
}
