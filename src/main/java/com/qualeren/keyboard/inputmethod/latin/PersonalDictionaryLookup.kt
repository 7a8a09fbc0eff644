package com.qualeren.keyboard.inputmethod.latin

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.provider.UserDictionary
import java.util.Locale

/**
 * The shortcuts of the system user dictionary by locale (shortcut -> word), read again when the
 * user dictionary changes.
 */
class PersonalDictionaryLookup(context: Context) {
    val tag = "PersonalDictionaryLookup"
    val contentResolver: ContentResolver = context.contentResolver

    @Volatile
    var valuesByLocale: Map<Locale, Map<String, String>> = emptyMap()
        private set

    val observer = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            open()
        }
    }

    /** Reads the entries that have a shortcut; an entry without a locale is for any locale. */
    fun open() {
        val values = HashMap<Locale, HashMap<String, String>>()
        contentResolver.query(UserDictionary.Words.CONTENT_URI, arrayOf(UserDictionary.Words.WORD,
            UserDictionary.Words.SHORTCUT, UserDictionary.Words.LOCALE), null, null, null)?.use {
            while (it.moveToNext()) {
                val shortcut = it.getString(1)
                val word = it.getString(0)
                if (shortcut.isNullOrEmpty() || word.isNullOrEmpty()) continue
                val parts = (it.getString(2) ?: "").split("_", limit = 3)
                val locale = when (parts.size) {
                    1 -> if (parts[0].isEmpty()) ANY_LOCALE else Locale(parts[0])
                    2 -> Locale(parts[0], parts[1])
                    else -> Locale(parts[0], parts[1], parts[2])
                }
                values.getOrPut(locale) { HashMap() }[shortcut] = word
            }
        }
        valuesByLocale = values
    }

    fun close() {
        contentResolver.unregisterContentObserver(observer)
        valuesByLocale = emptyMap()
    }

    /** The word stored for this shortcut in the locale, or null. */
    fun findValue(valuesByLocale: Map<Locale, Map<String, String>>, input: String, locale: Locale): String? =
        valuesByLocale[locale]?.get(input)

    companion object {
        @JvmField
        val ANY_LOCALE = Locale("")
    }
}
