/*
 * Is itself a TextRes for settingItem and carries a nested setting; generated equality compares
 * only setting.
 */
package app.ui.text

import app.res.ResourceIds

data class SettingItem(
    val setting: TextRes = TextRes(ResourceIds.settingItemSetting)
) : TextRes(id = ResourceIds.settingItem)
