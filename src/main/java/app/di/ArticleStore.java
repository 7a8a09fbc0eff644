/*
 * Hands out two sync status objects. Each accessor returns the same instance on every call, so all
 * callers of one accessor share its state.
 */
package app.di;

import app.vibes.VibesSyncStatusContent;
import com.qualeren.keyboard.framework.vibesSyncStatus.internal.SimpleMochaSyncStatus;

/**
 * Keeps one primary and one secondary sync status for the app's lifetime.
 */
public final class ArticleStore implements VibesSyncStatusContent {
    /**
     * Created along with the store rather than on first access.
     */
    private final SimpleMochaSyncStatus primaryStatus = new SimpleMochaSyncStatus();
    private final SimpleMochaSyncStatus secondaryStatus = new SimpleMochaSyncStatus();

    @Override
    public SimpleMochaSyncStatus primaryStatus() {
        return primaryStatus;
    }

    @Override
    public SimpleMochaSyncStatus secondaryStatus() {
        return secondaryStatus;
    }
}
