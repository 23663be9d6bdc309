/*
 * Groups a nested banner model with title, description and update button texts, each defaulting to
 * its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class BannerDescriptionModel(
    val banner: TitledDescription3 = TitledDescription3(),
    val description: TextRes = TextRes(ResourceIds.bannerDescription),
    val title: TextRes = TextRes(ResourceIds.bannerDescriptionTitle),
    val updateButton: TextRes = TextRes(ResourceIds.updateButton)
)
