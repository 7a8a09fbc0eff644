/*
 * Injection factory that reads Moshi and the preference store on each get() and builds a new
 * recent-search storage over them, using the IO dispatcher.
 */
package storage;

import androidx.lifecycle.z;

import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.search.internal.recents.RecentSearchPreferencesStorage;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import app.image.GifByteBufferHelper;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Provider of the recent searches storage of the search module, kept as JSON in the preference store.
 */
public final class MoshiRecentSearchesStorage_Factory implements Factory {
    public final Object module;

    public final Provider moshiProvider;

    public final Provider storeProvider;

    public MoshiRecentSearchesStorage_Factory(Object module, Provider moshiProvider, Provider storeProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        Moshi moshi = (Moshi) moshiProvider.get();
        PreferenceStore store = (PreferenceStore) storeProvider.get();
        // A null module throws NullPointerException here, and a module of another type throws
        // ClassCastException, before anything is built.
        Objects.requireNonNull((z) module);
        GifByteBufferHelper.requireNonNullParam(moshi, "moshi");
        GifByteBufferHelper.requireNonNullParam(store, "store");
        // Dispatchers.getIO() is the coroutine IO dispatcher, passed as the storage's third
        // argument.
        return new RecentSearchPreferencesStorage(moshi, store, Dispatchers.getIO());
    }
}
