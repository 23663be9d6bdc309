/*
 * Holds one title string resource, defaulting to ResourceIds.Ka.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder8(
  val title: TextRes = TextRes(ResourceIds.Ka),
)
