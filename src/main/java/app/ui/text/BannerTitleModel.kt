/*
 * Pairs a nested banner text model with a title text, both defaulted when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class BannerTitleModel(
    val banner: DescriptionConfig2 = DescriptionConfig2(),
    val title: TextRes = TextRes(ResourceIds.bannerTitleTitle)
)
