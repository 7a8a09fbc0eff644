/*
 * Builds the keyboard's settings rows as views inside one inflated root and hands that root to the
 * views handler as keyboard content. showLoading puts the root in place and reveals its loading
 * view. showSettings rebuilds the list from the given items, one row per item kind, and input
 * items add no row. Every row takes its text colors and backgrounds from the theme provider, and
 * switch rows restyle their thumb and track whenever their checked state changes. Each picker row
 * shares a SettingPickerItem with its dialogue listener, and that item keeps the pending choice as
 * its onDismiss action.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import app.keyboard.drawable.KeyboardDrawables
import app.keyboard.factory.Editor
import app.keyboard.factory.Navigator
import app.keyboard.factory.ViewsHandler
import app.ui.getThemedInflater
import com.calsara.keemojikeyboard.keyboard.R
import rg.a_2

/**
 * The in-toolbar settings screen: one row per SettingItemData, shown as the keyboard content.
 * Links replace the rows with their linked list; a picker row opens its options in place.
 */
class SettingsView(
    @JvmField val context: Context,
    @JvmField val controller: ViewsHandler,
    @JvmField val editor: Editor,
    navigator: Navigator,
    @JvmField val themeProvider: KeyboardDrawables
) : SettingsContract.View {

    private val inflater = context.getThemedInflater()
    /**
     * The root is inflated once with no parent, and every showLoading hands this same view back as
     * keyboard content.
     */
    private val root: View = inflater.inflate(R.layout.mocha_settings_view, null, false)
    private val list: LinearLayout = root.findViewById(R.id.settings_list)
    private val loading: View = root.findViewById(R.id.loading)
    private var presenter: SettingsContract.Presenter? = null

    override fun setPresenter(presenter: SettingsContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The handler's current content is hidden first, then the root is installed and the loading
     * view revealed. Rows from an earlier showSettings stay in the list until the next rebuild or
     * clear.
     */
    override fun showLoading() {
        controller.hide()
        controller.setKeyboardContent(root)
        loading.isVisible = true
    }

    override fun hideLoading() {
        loading.isVisible = false
    }

    /**
     * The list is emptied but the root is not detached; the handler is shown and then hidden, in
     * that order.
     */
    override fun clearSettings() {
        list.removeAllViews()
        controller.show()
        controller.hide()
    }

    /**
     * Each call starts from an empty list, so the rows always follow settingItems in order with no
     * leftovers from an earlier call.
     */
    override fun showSettings(settingItems: List<SettingItemData>) {
        list.removeAllViews()
        settingItems.forEach { item ->
            when (item) {
                is SettingItemData.HeaderData -> list.addView(header(item.title, item.small))
                is SettingItemData.LinkData -> list.addView(link(item.icon, item.title, false, SettingClickListener(this, item)))
                is SettingItemData.ChevronLinkData -> list.addView(link(item.icon, item.title, true, ChevronLinkClickListener(this, item)))
                is SettingItemData.SwitchItemPrefData -> list.addView(switchRow(item.title, item.description, item.loadValue(item)) { switch, checked ->
                    SwitchPrefCheckedListener(switch, item).onCheckedChanged(switch, checked)
                })
                is SettingItemData.SwitchItemLangData -> list.addView(switchRow(item.title, null, item.isChecked(), null).apply {
                    // This row is built with a null onChecked, so switchRow attaches no checked
                    // listener and the listeners set here are the only ones.
                    val switch = findViewById<SwitchCompat>(R.id.setting_switch)
                    // A click listener rather than a checked listener, so setting isChecked from
                    // code never reaches the item.
                    switch.setOnClickListener(LangSwitchClickListener(item, switch))
                    // The thumb and track are restyled on every checked change, whatever causes
                    // it.
                    switch.setOnCheckedChangeListener { _, _ -> styleSwitch(switch) }
                })
                is SettingItemData.PickerItemData -> list.addView(picker(item))
                is SettingItemData.InputData -> Unit
            }
        }
    }

    /**
     * Small headers get 14sp text in the layout's style; others get 18sp bold, keeping the current
     * typeface family.
     */
    private fun header(title: String, small: Boolean): TextView =
        (inflater.inflate(R.layout.mocha_settings_item_header, list, false) as TextView).apply {
            text = title
            setTextColor(themeProvider.buildTintList())
            textSize = if (small) 14f else 18f
            if (!small) setTypeface(typeface, Typeface.BOLD)
        }

    /**
     * Plain and chevron links share this builder; only the chevron's visibility and the click
     * listener differ.
     */
    private fun link(icon: android.graphics.drawable.Drawable, title: String, chevron: Boolean, onClick: View.OnClickListener): View =
        inflater.inflate(R.layout.mocha_settings_main_item, list, false).apply {
            background = themeProvider.iksItemDrawable()
            findViewById<ImageView>(R.id.icon).setImageDrawable(icon)
            findViewById<TextView>(R.id.title).apply {
                text = title
                setTextColor(themeProvider.buildTintList())
            }
            findViewById<ImageView>(R.id.chevron).isVisible = chevron
            setOnClickListener(onClick)
        }

    /**
     * isChecked is set before any listener is attached, so showing the loaded value never calls
     * onChecked. With a null onChecked the caller must attach its own listener.
     */
    private fun switchRow(title: String, description: String?, checked: Boolean, onChecked: ((SwitchCompat, Boolean) -> Unit)?): View =
        inflater.inflate(R.layout.mocha_settings_item_switch, list, false).apply {
            background = themeProvider.iksItemDrawable()
            findViewById<TextView>(R.id.title).apply {
                text = title
                setTextColor(themeProvider.buildTintList())
            }
            findViewById<TextView>(R.id.description).apply {
                text = description
                // A null description hides its line instead of leaving an empty gap.
                isVisible = description != null
                setTextColor(themeProvider.buildTintList())
            }
            val switch = findViewById<SwitchCompat>(R.id.setting_switch)
            switch.isChecked = checked
            styleSwitch(switch)
            // onChecked runs first, then the switch is restyled for its new state.
            if (onChecked != null) switch.setOnCheckedChangeListener { _, isChecked ->
                onChecked(switch, isChecked)
                styleSwitch(switch)
            }
            // A click on the row toggles the switch as a direct tap would.
            setOnClickListener { switch.performClick() }
        }

    /**
     * Checked switches get the tinted thumb on the muted track; unchecked ones get the highlight
     * thumb on the subtle track.
     */
    private fun styleSwitch(switch: SwitchCompat) {
        switch.thumbDrawable = if (switch.isChecked) themeProvider.switchForegroundTinted() else themeProvider.switchForegroundHighlight()
        switch.trackDrawable = if (switch.isChecked) themeProvider.switchBackgroundMuted() else themeProvider.switchBackgroundSubtle()
    }

    /**
     * The row shows the chosen option; a click opens the picker dialogue over the keyboard.
     */
    private fun picker(item: SettingItemData.PickerItemData): View =
        inflater.inflate(R.layout.mocha_settings_item_picker, list, false).apply {
            background = themeProvider.iksItemDrawable()
            findViewById<TextView>(R.id.title).apply {
                text = item.title
                setTextColor(themeProvider.buildTintList())
            }
            val value = findViewById<TextView>(R.id.value).apply {
                // getOrNull leaves the value blank when the stored index is out of range. For
                // example, index 5 with three options gives null text instead of an exception.
                text = item.textOptions.getOrNull(item.loadIndex(item))
                setTextColor(themeProvider.buildTintList())
            }
            // The listener gets the same SettingPickerItem that wraps this row's value view, so a
            // confirmed choice updates this row.
            setOnClickListener(PickerDialogClickListener(this@SettingsView, item, SettingPickerItem(value)))
        }

    /**
     * A picker row's pending choice: onDismiss saves the option last turned to in the dialogue
     * (and shows it on the row) when the dialogue is confirmed; cancelling drops it.
     */
    class SettingPickerItem(private val value: TextView) {
        /**
         * This starts as NO_ACTION, so dismissing before any value change saves nothing.
         */
        @JvmField var onDismiss: a_2<Unit> = NO_ACTION

        /**
         * Each turn of the picker replaces onDismiss, so only the last index is kept. For example,
         * turning to 1 and then 3 saves index 3 and shows textOptions[3].
         */
        fun onValueChange(item: SettingItemData.PickerItemData) = NumberPicker.OnValueChangeListener { _, _, index ->
            onDismiss = a_2 {
                item.saveIndex(item, index)
                value.text = item.textOptions[index]
            }
        }

        /**
         * onDismiss is reset before the overlay is removed, so a later call of onDismiss does
         * nothing.
         */
        fun cancel(view: SettingsView) = a_2 {
            onDismiss = NO_ACTION
            view.controller.removeViewOverKeyboardAndToolbar()
        }

        companion object {
            /**
             * One shared do-nothing action, used both as the starting value and after a cancel.
             */
            @JvmField val NO_ACTION = a_2 {}
        }
    }
}
