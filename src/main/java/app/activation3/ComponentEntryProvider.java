/*
 * Supplies the ThemeRepository held by the theme component stored in LoggingFlags.component. get
 * delegates to the static provideComponentEntry, which callers can also use directly, and the
 * component is looked up again on each call.
 */
package app.activation3;

import java.util.Objects;

import fg.LoggingFlags;
import ff.InstanceFactory;
import app.image.GifByteBufferHelper;
import app.theme.ThemeRepository;
import app.theme2.ThemeComponent;
import app.theme2.ThemeComponentImpl;

public final class ComponentEntryProvider implements InstanceFactory<ThemeRepository> {
  public static final class InstanceHolder {
    public static final ComponentEntryProvider INSTANCE = new ComponentEntryProvider();
  }

  public static ThemeRepository provideComponentEntry() {
    ThemeComponent localThemeComponent = LoggingFlags.component;
    if (localThemeComponent == null) {
      GifByteBufferHelper.throwUninitialized("component");
      throw null;
    }
    // The cast requires the stored component to be a ThemeComponentImpl, or it throws
    // ClassCastException; the repository then comes from its appModule.
    ThemeRepository localThemeRepository = ((ThemeComponentImpl) localThemeComponent).appModule.getThemeRepository();
    return Objects.requireNonNull(localThemeRepository, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThemeRepository get() {
    return provideComponentEntry();
  }
}
