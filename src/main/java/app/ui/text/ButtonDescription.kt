package app.ui.text

import app.res.ResourceIds

/**
 * Pairs a button label resource with its description string resource.
 */
class ButtonDescription(
  val button: TextRes = TextRes(ResourceIds.B5),
  val description: TextRes = TextRes(ResourceIds.C5),
)
