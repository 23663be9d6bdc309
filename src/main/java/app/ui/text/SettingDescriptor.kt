/*
 * Bundles a setting's name, title and description, each a TextRes from a separate resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SettingDescriptor(
    val description: TextRes = TextRes(ResourceIds.settingDescription),
    val setting: TextRes = TextRes(ResourceIds.setting),
    val title: TextRes = TextRes(ResourceIds.settingTitle),
) {
}
