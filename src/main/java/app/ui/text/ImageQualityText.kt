/*
 * Groups the image quality setting and priority models with a see-all TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class ImageQualityText(
    val imageQuality: SettingState = SettingState(),
    val quality: PriorityState = PriorityState(),
    val seeAll: TextRes = TextRes(ResourceIds.imageQualitySeeAll)
)
