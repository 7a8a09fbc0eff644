package app.di;

import app.di.internal.Factory;
import app.ui.DualProvider;

/**
 * Returns a new ObserveRecentSearchesBlock on every call.
 */
public final class ThrottledSenderProvider implements Factory<DualProvider> {

    @Override
    public DualProvider get() {
        return new ObserveRecentSearchesBlock();
    }

    public static final class ThrottledSenderProviderHolder {

        public static final ThrottledSenderProvider instance = new ThrottledSenderProvider();
    }
}
