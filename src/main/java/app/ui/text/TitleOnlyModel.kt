/*
 * Holds one title text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleOnlyModel(
  val title: TextRes = TextRes(ResourceIds.titleOnlyModelTitle),
)
