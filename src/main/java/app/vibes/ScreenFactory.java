/*
 * Builds a VibeSharer from an Editor, a ShareHelper, a ContextHolder and an EventTracker, reading
 * each provider when get() runs. ContextHolder is what SdkProviderFactory builds for case index 0
 * by wrapping a Context.
 */
package app.vibes;

import app.analytics2.EventTracker;
import app.keyboard.factory.Editor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory
    implements Factory {
    public final Provider<Editor> sourceProvider;

    public final Provider<ShareHelper> storeProvider;

    public final Provider<ContextHolder> settingsProvider;

    public final Provider<EventTracker> clientProvider;

    public ScreenFactory(final Provider<Editor> sourceProvider,
            final Provider<ShareHelper> storeProvider,
            final Provider<ContextHolder> settingsProvider,
            final Provider<EventTracker> clientProvider) {
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new VibeSharer(sourceProvider.get(), storeProvider.get(),
                settingsProvider.get(), clientProvider.get());
    }
}
