/*
 * Holds banner title and heading, each a TextRes from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class BannerTitle2(
    val bannerTitle: TextRes = TextRes(ResourceIds.bannerTitle),
    val title: TextRes = TextRes(ResourceIds.bannerTitleHeading),
) {
}
