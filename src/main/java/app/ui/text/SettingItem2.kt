/*
 * Is itself a TextRes for the setting item and also carries a nested setting label.
 */
package app.ui.text

import app.res.ResourceIds

class SettingItem2(
    val setting: TextRes = TextRes(id = ResourceIds.setting_item_setting),
) : TextRes(id = ResourceIds.setting_item)
