package app.emoji.recent;

/**
 * One row of recent_emojis: the emoji's id and label, and when it was last used (epoch millis).
 */
public final class RecentEmoji {
    public final String id;
    public final String label;
    public final long lastUsedTime;

    public RecentEmoji(String id, String label, long lastUsedTime) {
        this.id = id;
        this.label = label;
        this.lastUsedTime = lastUsedTime;
    }
}
