/*
 * Each get builds a fresh TopicConfig with its no-argument constructor, and create returns a new
 * factory on each call.
 */
package themes;

import app.chat.TopicConfig;

import dagger.internal.Factory;

/** Provides the chat topics' settings. */
public final class ThemeCacheFactory implements Factory<TopicConfig> {
    @Override
    public TopicConfig get() {
        return new TopicConfig();
    }

    public static ThemeCacheFactory create() {
        return new ThemeCacheFactory();
    }
}
