/*
 * Each get() resolves the editor, navigator and lifecycle owner and builds an EmojiTab from them.
 * It passes presenterProvider through ff.b_2.a instead of resolving it.
 */
package emoji;

import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.vibes4.EmojiTab;

import javax.inject.Provider;

/** Builds a new emoji tab on every get(); the presenter is handed on lazily. */
public final class EmojiSessionFactory implements ff.c_2 {
    public final Provider editorProvider;
    /**
     * get() never resolves this itself; only ff.b_2.a receives it.
     */
    public final Provider presenterProvider;
    public final Provider navigatorProvider;
    /**
     * Must yield the keyboard factory's LifecycleOwner, not the AndroidX one.
     */
    public final Provider lifecycleOwnerProvider;

    public EmojiSessionFactory(Provider editorProvider, Provider presenterProvider, Provider navigatorProvider,
            Provider lifecycleOwnerProvider) {
        this.editorProvider = editorProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    @Override
    public final Object get() {
        return new EmojiTab((Editor) editorProvider.get(), ff.b_2.a(presenterProvider),
                (Navigator) navigatorProvider.get(), (LifecycleOwner) lifecycleOwnerProvider.get());
    }
}
