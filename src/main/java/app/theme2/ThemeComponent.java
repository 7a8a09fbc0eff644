package app.theme2;

import android.content.Context;

import app.inject.Provider;

/**
 * The theme graph built over the app components at start-up (see ThemeComponentImpl).
 */
public interface ThemeComponent {
    Context getContext();

    Provider<ThemeDrawableLoader> getThemeLoader();
}
