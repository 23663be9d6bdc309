/*
 * Is itself a TextRes for the settingHolder id while also carrying a nested setting TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class SettingHolder(val setting: TextRes = TextRes(ResourceIds.settingHolderSetting)) :
    TextRes(ResourceIds.settingHolder)
