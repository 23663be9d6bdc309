package app.ui.text

import app.res.ResourceIds

/**
 * Holds one title text resource, defaulting to its own resource id.
 */
data class TitleHolderState(
  val title: TextRes = TextRes(ResourceIds.titleHolderStateTitle),
)
