/*
 * Holds one title text resource with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleOnlyModelWithDefault(
  val title: TextRes = TextRes(ResourceIds.titleOnlyModelWithDefaultTitle),
)
