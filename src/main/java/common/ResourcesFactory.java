/*
 * Dagger factory that opens the private preferences file jalbedor_text and wraps it in a new
 * LocalPreferences on every get(). The stored id is not read by get().
 */
package common;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.LocalPreferences;

/** Provides the chat's own preferences file; only id 5 is bound. */
public final class ResourcesFactory implements Factory<LocalPreferences> {
    public final int id;
    public final Provider contextProvider;

    public ResourcesFactory(Provider contextProvider, int id) {
        this.id = id;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalPreferences get() {
        // The provider is untyped, so its value is cast to Context.
        Context context = (Context) contextProvider.get();
        return new LocalPreferences(SdkPreferences.getNamedPreferences(context, "jalbedor_text", Context.MODE_PRIVATE));
    }
}
