package di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Provides the default dispatcher of the chat view model. */
public final class DispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return Dispatchers.getDefault();
    }

    public static DispatcherFactory create() {
        return new DispatcherFactory();
    }
}
