/*
 * Each get() resolves the editor, emoji repository and analytics providers and passes them to a
 * new VibesController. id is stored, but get() does not read it.
 */
package emoji;

import app.analytics2.EventTracker;
import app.keyboard.factory.Editor;
import app.vibes4.EmojiRepository;
import app.vibes4.VibesController;

import javax.inject.Provider;

/** Builds a new emoji sender on every get(); only id 0 is bound. */
public final class EmojiPickerModule implements ff.c_2 {
    public final Provider editorProvider;
    public final Provider repositoryProvider;
    /**
     * Must yield an EventTracker, the type the cast in get() expects.
     */
    public final Provider keyboardAnalyticsProvider;
    public final int id;

    public EmojiPickerModule(Provider editorProvider, Provider repositoryProvider, Provider keyboardAnalyticsProvider,
            int id) {
        this.editorProvider = editorProvider;
        this.repositoryProvider = repositoryProvider;
        this.keyboardAnalyticsProvider = keyboardAnalyticsProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        return new VibesController((Editor) editorProvider.get(), (EmojiRepository) repositoryProvider.get(),
                (EventTracker) keyboardAnalyticsProvider.get());
    }
}
