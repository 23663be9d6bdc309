package app.ui.text

import app.res.ResourceIds

/**
 * Holds the single text resource for an activated state label.
 */
data class ActivatedState(
  val activated: TextRes = TextRes(ResourceIds.activatedStateActivated),
)
