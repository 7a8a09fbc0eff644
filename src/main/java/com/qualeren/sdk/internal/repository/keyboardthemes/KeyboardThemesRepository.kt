/*
 * Reads stored keyboard theme rows, parses each row's JSON into an ApiKeyboardTheme and converts
 * that into a public KeyboardTheme. The list lookup and the uid lookup share one parser.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

class KeyboardThemesRepository {

    private val database = (MochaSdkInternal.framework as FrameworkComponent).database
    private val moshi = (MochaSdkInternal.framework as FrameworkComponent).dispatcher

    /**
     * Built on the first parse and reused after that.
     */
    private val themeAdapter by lazy { moshi.real.adapter(ApiKeyboardTheme::class.java) }

    /** Up to limit stored themes, each read from its JSON. */
    fun getAllCachedKeyboardThemes(limit: Int): List<KeyboardTheme> =
        database.getDatabase().keyboardThemeDao().getBrandsPage(limit).mapNotNull { toKeyboardTheme(it.json) }

    /** The stored theme with this uid, or null. */
    fun getKeyboardTheme(uid: String): KeyboardTheme? =
        toKeyboardTheme(database.getDatabase().keyboardThemeDao().getBrandByUid(uid)?.json)

    /**
     * A missing row (null json) or a null parse result gives null. In the list lookup, mapNotNull
     * drops those rows, so the list can be shorter than limit.
     */
    private fun toKeyboardTheme(json: String?): KeyboardTheme? =
        json?.let { themeAdapter.fromJson(it) }?.toKeyboardTheme()
}
