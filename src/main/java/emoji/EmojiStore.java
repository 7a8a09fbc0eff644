package emoji;

import app.search.PulseAnimationFactory;
import app.vibes4.EmojiAdapter;

/** Builds a new emoji adapter factory, with its own click animation, on every get(). */
public final class EmojiStore implements ff.c_2 {
    @Override
    public final Object get() {
        return new EmojiAdapter.EmojiAdapterFactory(new PulseAnimationFactory());
    }
}
