package app.ui.text

import app.res.ResourceIds

/**
 * Pairs a banner string resource with a title string resource.
 */
class BannerTitle(
  val banner: TextRes = TextRes(ResourceIds.Ew),
  val title: TextRes = TextRes(ResourceIds.Fw),
)
