/*
 * Describes the rows of a settings list as immutable values, each subclass carrying the data one
 * row kind needs plus a Type tag fixed by its constructor. Switch state, picker index and linked
 * sublists are supplied as lambdas, so they are computed when a row reads them rather than when
 * the item is built.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.graphics.drawable.Drawable

sealed class SettingItemData(val type: Type) {

    data class HeaderData(val title: String, val small: Boolean) : SettingItemData(Type.SETTING_HEADER)

    data class LinkData(
        val icon: Drawable,
        val title: String,
        val linkedSettings: () -> List<SettingItemData>
    ) : SettingItemData(Type.SETTING_LINK_DATA)

    data class ChevronLinkData(
        val icon: Drawable,
        val title: String,
        val linkedSettings: () -> List<SettingItemData>
    ) : SettingItemData(Type.SETTING_CHEVRON_LINK_DATA)

    /**
     * loadValue and saveValue take the item as receiver, so they can read its key; the
     * four-argument constructor leaves description null.
     */
    data class SwitchItemPrefData(
        val title: String,
        val description: String?,
        val loadValue: SwitchItemPrefData.() -> Boolean,
        val saveValue: SwitchItemPrefData.(Boolean) -> Boolean,
        val key: String
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_PREF_DATA) {
        constructor(
            title: String,
            loadValue: SwitchItemPrefData.() -> Boolean,
            saveValue: SwitchItemPrefData.(Boolean) -> Boolean,
            key: String
        ) : this(title, null, loadValue, saveValue, key)
    }

    data class SwitchItemLangData(
        val title: String,
        val isEnabled: () -> Boolean,
        val isChecked: () -> Boolean,
        val handleSwitch: (Boolean) -> Unit
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_LANG_DATA)

    data class PickerItemData(
        val title: String,
        val textOptions: List<String>,
        val defaultOptionIndex: Int,
        val loadIndex: PickerItemData.() -> Int,
        val saveIndex: PickerItemData.(Int) -> Unit,
        val key: String
        ) : SettingItemData(Type.SETTING_PICKER_ITEM_DATA)


    /**
     * The constructor is private, so InputData cannot be created from outside its own declaration.
     */
    data class InputData private constructor(
        val title: String? = null,
        val getTeamId: () -> String? = { null },
        val updateTeamId: (String?) -> Unit = {}
    ) : SettingItemData(Type.SETTINGS_INPUT)

    /**
     * Type lets a consumer branch on row kind without type checks; each subclass passes its own
     * distinct value.
     */
    enum class Type {
        SETTING_HEADER,
        SETTING_LINK_DATA,
        SETTING_CHEVRON_LINK_DATA,
        SETTING_SWITCH_ITEM_PREF_DATA,
        SETTING_SWITCH_ITEM_LANG_DATA,
        SETTING_PICKER_ITEM_DATA,
        SETTINGS_INPUT
    }
}
