/*
 * Collects the labels for clear-settings screens, mixing plain text resources with nested item
 * groups for the setting, clear-setting and do-not-disturb rows.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Any omitted argument falls back to its own ResourceIds entry or item default.
 */
class ClearSettingsLabels(
    private val clearAfter: TextRes = TextRes(ResourceIds.clearSettingsClearAfter),
    private val clearCurrent: TextRes = TextRes(ResourceIds.clearSettingsClearCurrent),
    public val clearSetting: ClearSettingItem = ClearSettingItem(),
    private val doNotDisturb: DoNotDisturbItem = DoNotDisturbItem(),
    private val limitInfo: TextRes = TextRes(ResourceIds.clearSettingsLimitInfo),
    private val placeholder: TextRes = TextRes(ResourceIds.clearSettingsPlaceholder),
    val setting: SettingItem = SettingItem(),
    private val suggestTitle: TextRes = TextRes(ResourceIds.clearSettingsSuggestTitle)
)
