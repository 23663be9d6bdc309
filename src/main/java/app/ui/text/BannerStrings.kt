/*
 * Bundles banner texts: a nested NewSavedMessageStrings plus empty and header TextRes defaults.
 */
package app.ui.text

import app.res.ResourceIds

class BannerStrings(
  val banner: NewSavedMessageStrings = NewSavedMessageStrings(),
  val empty: TextRes = TextRes(ResourceIds.bannerEmpty),
  val header: TextRes = TextRes(ResourceIds.bannerHeader)
)
