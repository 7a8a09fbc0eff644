package viewholders;

import android.content.Context;

import com.qualeren.sdk.search.internal.viewholder.ThumbnailLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider that switches on {@link #kind}; the search component uses 3, the thumbnail loader of the view holders.
 */
public final class VibesViewHolder_Factory implements Factory {
    public final Provider contextProvider;

    public final int kind;

    public VibesViewHolder_Factory(Provider contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 3:
                return new ThumbnailLoader((Context) contextProvider.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
