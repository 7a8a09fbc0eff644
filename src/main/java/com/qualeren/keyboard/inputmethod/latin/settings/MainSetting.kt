/*
 * Binds a plain Preference to a custom menu row. The title and summary go into their own text
 * views, an icon is picked by the preference key, and the personal dictionary entry gets its
 * target fragment. All of this happens in onBindViewHolder, so the row reflects the preference on
 * every bind, including when a row view is reused.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calsara.keemojikeyboard.keyboard.R
import dictionary.PersonalDictionary

class MainSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) :
    Preference(context, attrs, defStyleAttr, defStyleRes) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        holder.itemView.findViewById<TextView>(R.id.title).text = title

        // The summary is read once, so the null check and the text assignment see the same value.
        val summary = summary

        // With no summary the subtitle view is hidden.
        if (summary != null) {
            holder.itemView.findViewById<TextView>(R.id.subtitle).also {
                it.visibility = View.VISIBLE
                it.text = summary
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
        }

        // Six known keys map to fixed drawables; any other key keeps the icon set on the
        // preference itself, which may be null.
        val icon: Drawable? = when (key) {
            "screen_correction" -> ContextCompat.getDrawable(context, R.drawable.mocha_iks_menu_correction)
            "screen_advanced" -> ContextCompat.getDrawable(context, R.drawable.mocha_iks_menu_advanced)
            "screen_theme" -> ContextCompat.getDrawable(context, R.drawable.mocha_iks_menu_themes)
            "screen_languages" -> ContextCompat.getDrawable(context, R.drawable.mocha_iks_menu_language)
            "screen_keyboard_sizes" -> ContextCompat.getDrawable(context, R.drawable.mocha_iks_menu_keyboard_size)
            "screen_preferences" -> ContextCompat.getDrawable(context, R.drawable.mocha_iks_menu_preferences)
            else -> icon
        }

        // With no icon the image view is cleared.
        icon?.let {
            holder.itemView.findViewById<ImageView>(R.id.icon).also { imageView ->
                imageView.setImageDrawable(it)
                imageView.visibility = View.VISIBLE
            }
        }
        if (icon == null) {
            holder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(null)
        }

        // The fragment is assigned only during binding, so this entry opens
        // PersonalDictionary.FRAGMENT_NAME only after its row has been bound at least once.
        if (key == "edit_personal_dictionary") {
            fragment = PersonalDictionary.FRAGMENT_NAME
        }
    }
}
