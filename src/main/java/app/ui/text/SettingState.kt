package app.ui.text

import app.res.ResourceIds

/**
 * Holds a single setting TextRes, which defaults to the ResourceIds.settingStateSetting resource.
 */
class SettingState(
    val setting: TextRes = TextRes(ResourceIds.settingStateSetting),
)
