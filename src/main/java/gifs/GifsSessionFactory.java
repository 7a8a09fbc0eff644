/*
 * Dependency factory for the GIF button. It holds six providers, and on each get() it resolves
 * five of them and casts them to the button's parameter types. It also adds a fresh MainScope(),
 * which kotlinx.coroutines creates on the main dispatcher.
 */
package gifs;

import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.vibes.VibesSyncStatusContent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScopeKt;

import vibes.gifs.GifsButton;
import vibes.gifs.GifsCapabilityResolver;

/**
 * Builds a new GifsButton on every get(). The presenter is handed on lazily, and each button gets
 * its own main scope.
 */
public final class GifsSessionFactory implements ff.c_2 {
    public final Provider editorProvider;
    public final Provider lifecycleOwnerProvider;
    public final Provider capabilityResolverProvider;
    /**
     * Never resolved here: the provider itself goes to ff.b_2.a, whose result is passed as the
     * button's fourth argument.
     */
    public final Provider presenterProvider;
    public final Provider navigatorProvider;
    public final Provider syncStatusProvider;

    public GifsSessionFactory(Provider editorProvider, Provider lifecycleOwnerProvider,
            Provider capabilityResolverProvider, Provider presenterProvider, Provider navigatorProvider,
            Provider syncStatusProvider) {
        this.editorProvider = editorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.capabilityResolverProvider = capabilityResolverProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.syncStatusProvider = syncStatusProvider;
    }

    @Override
    public final Object get() {
        // A ClassCastException surfaces here if a provider yields the wrong type; argument order
        // must match the GifsButton constructor.
        return new GifsButton((Editor) editorProvider.get(), (LifecycleOwner) lifecycleOwnerProvider.get(),
                (GifsCapabilityResolver) capabilityResolverProvider.get(), ff.b_2.a(presenterProvider),
                (Navigator) navigatorProvider.get(), (VibesSyncStatusContent) syncStatusProvider.get(),
                CoroutineScopeKt.MainScope());
    }
}
