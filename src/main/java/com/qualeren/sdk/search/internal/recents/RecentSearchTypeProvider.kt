/*
 * Builds the Moshi adapter for a list of strings from the storage's Moshi instance; the storage
 * calls it lazily, on its first JSON read or write.
 */
package com.qualeren.sdk.search.internal.recents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

internal class RecentSearchTypeProvider(
    private val storage: RecentSearchPreferencesStorage
) : () -> JsonAdapter<List<String>> {
    override operator fun invoke(): JsonAdapter<List<String>> {
        val listType: ParameterizedType = Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        )
        return storage.moshi.adapter(listType)
    }
}
