/*
 * Each get() returns tertiaryDispatcher's value from MessageViewHolder.Companion.current(), and
 * throws NullPointerException when it is null. AppComponent scopes it as ijSecondProvider.
 */
package app.di;

import app.coroutines.IoDispatcher;
import app.di.internal.Factory;

import java.util.Objects;

public final class TertiaryStateProvider implements Factory<IoDispatcher> {

    @Override
    public IoDispatcher get() {
        return (IoDispatcher) Objects.requireNonNull(MessageViewHolder.Companion.current().tertiaryDispatcher.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }


    public static final class TertiaryStateProviderHolder {


        public static final TertiaryStateProvider instance = new TertiaryStateProvider();
    }
}
