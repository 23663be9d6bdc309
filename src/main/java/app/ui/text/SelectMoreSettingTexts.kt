/*
 * Pairs the select-more and setting texts, each defaulting to its own key.
 */
package app.ui.text

import app.res.ResourceIds

data class SelectMoreSettingTexts(
    val selectMore: TextRes = TextRes(ResourceIds.selectMore),
    val setting: TextRes = TextRes(ResourceIds.setting),
)
