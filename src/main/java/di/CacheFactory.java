package di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Provides the IO dispatcher the chat repository works on. */
public final class CacheFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return Dispatchers.getIO();
    }

    public static CacheFactory create() {
        return new CacheFactory();
    }
}
