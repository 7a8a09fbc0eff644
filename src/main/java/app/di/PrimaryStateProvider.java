/*
 * Each get() returns primaryDispatcher's value from MessageViewHolder.Companion.current(), and
 * throws NullPointerException with the shown message when that value is null.
 */
package app.di;

import app.coroutines.IoDispatcher;
import app.di.internal.Factory;

import java.util.Objects;

public final class PrimaryStateProvider implements Factory<IoDispatcher> {

    @Override
    public IoDispatcher get() {
        return (IoDispatcher) Objects.requireNonNull(MessageViewHolder.Companion.current().primaryDispatcher.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }


    public static final class PrimaryStateProviderHolder {


        public static final PrimaryStateProvider instance = new PrimaryStateProvider();
    }
}
