/*
 * Reads the context from contextProvider only when get() is called, and caches no launcher, so
 * each call returns a separate KeyboardSettingsLauncher instance.
 */
package activation2;

import android.content.Context;

import app.di.internal.Factory;
import app.di.provider.Provider;

/**
 * Builds a KeyboardSettingsLauncher over the context from contextProvider on each get().
 */
public final class KeyboardSettingsProvider implements Factory<KeyboardSettingsLauncher> {
    public final Provider<Context> contextProvider;
    public final int id;

    public KeyboardSettingsProvider(Provider<Context> contextProvider, int id) {
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public KeyboardSettingsLauncher get() {
        return new KeyboardSettingsLauncher(this.contextProvider.get());
    }
}
