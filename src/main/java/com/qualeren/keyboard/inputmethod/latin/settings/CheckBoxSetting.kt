/*
 * Binds a CheckBoxPreference to a custom row layout with title, subtitle and switch views. It
 * copies the preference's title, summary and checked state into those views each time the row is
 * bound.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.calsara.keemojikeyboard.keyboard.R

class CheckBoxSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0)
    : CheckBoxPreference(context, attrs, defStyleAttr, defStyleRes) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val title  =  holder.findViewById(R.id.title) as TextView

        title.text = getTitle()

        val subtitle = holder.findViewById(R.id.subtitle) as TextView

        val summary = getSummary()

        if (summary != null) {
            subtitle.setText(summary)
        }
        subtitle.setVisibility(if (getSummary() != null) View.VISIBLE else View.GONE)

        val switchItem = holder.findViewById(R.id.switchItem) as Switch

        // The listener is removed before isChecked is set, because setting a Switch's state fires
        // any attached OnCheckedChangeListener, and a reused row would otherwise report the
        // restored value as a user change.
        switchItem.setOnCheckedChangeListener(null)
        switchItem.isChecked = isChecked()

        switchItem.setOnCheckedChangeListener(CheckedChangeListener(this))
    }
}
