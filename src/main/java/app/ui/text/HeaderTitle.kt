/*
 * Exposes one title string resource, defaulting to ResourceIds.Ku.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderTitle(
  val title: TextRes = TextRes(ResourceIds.Ku),
)
