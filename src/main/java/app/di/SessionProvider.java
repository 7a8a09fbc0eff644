/*
 * Each get() returns a new ArticleStore as the VibesSyncStatusContent; AppComponent scopes the
 * holder instance as fdProvider.
 */
package app.di;

import app.di.internal.Factory;
import app.vibes.VibesSyncStatusContent;

public final class SessionProvider implements Factory<VibesSyncStatusContent> {

    @Override
    public VibesSyncStatusContent get() {
        return new ArticleStore();
    }

    public static final class SessionProviderHolder {

        public static final SessionProvider instance = new SessionProvider();
    }
}
