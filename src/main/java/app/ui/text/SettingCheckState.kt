package app.ui.text

import app.res.ResourceIds

/**
 * Holds the setting check labels for the checking and checked states and a change-setting action,
 * each taken from resources.
 */
class SettingCheckState(
    val changeSetting: TextRes = TextRes(ResourceIds.changeSetting),
    val checked: TextRes = TextRes(ResourceIds.settingChecked),
    val checking: TextRes = TextRes(ResourceIds.settingChecking)
)
