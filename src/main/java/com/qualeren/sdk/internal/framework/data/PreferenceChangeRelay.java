package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import java.util.Iterator;

/**
 * Responsible for listening to changes in the underlying shared preferences stores, and relaying
 * those changes on to our {@link PreferenceStore.PreferenceChangeListener}s.
 */
public final class PreferenceChangeRelay implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceStore owner;

    public PreferenceChangeRelay(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        n2.b_2.n(owner, "this$0");
        String prefName = key;
        // A null key is dropped rather than relayed, so listeners never receive a null name.
        if (prefName != null) {
            Iterator<PreferenceStore.PreferenceChangeListener> iterator =
                    owner.listeners.iterator();
            // Every registered listener is told of every non-null key, in the order
            // owner.listeners iterates.
            while (iterator.hasNext()) {
                iterator.next().onPreferenceChanged(prefName);
            }
        }
    }
}
