/*
 * Is itself a TextRes built from ResourceIds.settingLabel while also exposing a separate setting
 * text.
 */
package app.ui.text

import app.res.ResourceIds

class SettingText(
    val setting: TextRes = TextRes(ResourceIds.setting)
) : TextRes(ResourceIds.settingLabel)
