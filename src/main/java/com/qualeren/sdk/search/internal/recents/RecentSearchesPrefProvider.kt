/*
 * Opens the string preference under the "recent_searches" key with no default, so an unset entry
 * reads as null; the storage calls it lazily.
 */
package com.qualeren.sdk.search.internal.recents

import com.qualeren.sdk.internal.framework.data.PreferenceStore

internal class RecentSearchesPrefProvider(
    private val preferences: PreferenceStore
) : () -> PreferenceStore.StringPreference {
    override fun invoke(): PreferenceStore.StringPreference {
        return preferences.getStringPreference(
            key = "recent_searches",
            defaultValue = null
        )
    }
}
