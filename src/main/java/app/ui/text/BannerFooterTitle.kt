/*
 * Groups a banner label with footer and title texts, each of which has a default.
 */
package app.ui.text

import app.res.ResourceIds

class BannerFooterTitle(
    val banner : DescriptionLabel = DescriptionLabel(),
    val footer : TextRes = TextRes(ResourceIds.bannerFooterTitleFooter),
    val title : TextRes = TextRes(ResourceIds.bannerFooterTitleTitle)
)
