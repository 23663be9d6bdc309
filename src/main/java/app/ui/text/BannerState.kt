/*
 * Carries the banner text, description and title, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class BannerState(
    val banner: TextRes = TextRes(ResourceIds.bannerText),
    val description: TextRes = TextRes(ResourceIds.bannerDescription),
    val title: TextRes = TextRes(ResourceIds.bannerTitle)
)
