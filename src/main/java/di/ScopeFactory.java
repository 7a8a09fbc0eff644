package di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Provides the main dispatcher of the chat graph (the chat view model's and screen's). */
public final class ScopeFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return Dispatchers.getMain();
    }

    public static ScopeFactory create() {
        return new ScopeFactory();
    }
}
