/*
 * Singleton of shared SDK helpers. It opens SharedPreferences files whose names come from
 * FileNames.getName, holds CoordinatorLayout attribute arrays and keeps the LocaleMatcher that
 * ConfigResolver uses.
 */
package com.qualeren.sdk.internal.framework.data

import android.content.Context
import android.content.SharedPreferences
import app.collections.FlagHolder
import com.appsflyer.R
import i7.FileNames
import i7.Scope
import i7.Scopes
import i7.Serializer

internal object SdkPreferences : Serializer<Any?> {
    override fun get(): Any? {
        // loads the scope class before reading the value
        val scope: Scope = Scopes.DEFAULT
        return FlagHolder.instance.get().value()
    }

    @JvmField
    val coordinatorLayoutAttrs: IntArray = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

    @JvmField
    val coordinatorLayoutChildAttrs: IntArray = intArrayOf(
        android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
        R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
    )

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        // The name comes from getPreferencesName, so both methods refer to the same private file.
        val file = getPreferencesName()
        return context.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getPreferencesName(): String {
        return FileNames.getName("preferences")
    }

    @JvmStatic
    fun getNamedPreferences(context: Context, name: String, mode: Int): SharedPreferences {
        // Custom names go through the same FileNames.getName mapping, and the caller chooses the
        // access mode.
        return context.getSharedPreferences(FileNames.getName(name), mode)
    }

    /**
     * One shared instance, read by ConfigResolver through SdkPreferences.localeMatcher.
     */
    @JvmField
    val localeMatcher = LocaleMatcher()
}
