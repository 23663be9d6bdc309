package app.ui.text

import app.res.ResourceIds

/**
 * Holds one title text resource, defaulting to its own resource id.
 */
data class TitleHolder4(
  val title: TextRes = TextRes(ResourceIds.titleHolder4Title),
)
