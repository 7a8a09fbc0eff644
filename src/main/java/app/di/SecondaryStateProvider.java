/*
 * Each get() returns secondaryDispatcher's value from MessageViewHolder.Companion.current(), and
 * throws NullPointerException when it is null. AppComponent scopes it as ijFirstProvider, which is
 * the source of getIoDispatcher.
 */
package app.di;

import app.coroutines.IoDispatcher;
import app.di.internal.Factory;

import java.util.Objects;

public final class SecondaryStateProvider implements Factory<IoDispatcher> {

    @Override
    public IoDispatcher get() {
        return (IoDispatcher) Objects.requireNonNull(MessageViewHolder.Companion.current().secondaryDispatcher.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }


    public static final class SecondaryStateProviderHolder {


        public static final SecondaryStateProvider instance = new SecondaryStateProvider();
    }
}
