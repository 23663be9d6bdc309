package app.ui.text

import app.res.ResourceIds

/**
 * Plain class, not a data class, so instances compare by identity.
 */
class DescriptionState(
  val description: TextRes = TextRes(ResourceIds.descriptionStateDescription),
)
