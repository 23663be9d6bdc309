package app.ui.text

import app.res.ResourceIds

/**
 * Plain class, not a data class, so instances compare by identity.
 */
class PlaceholderState(
  val placeholder: TextRes = TextRes(ResourceIds.placeholderStatePlaceholder),
)
