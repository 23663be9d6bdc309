package app.ui.text

import app.res.ResourceIds

/**
 * Holds one success string resource, ResourceIds.z9 by default.
 */
class SuccessText3(
  val success: TextRes = TextRes(ResourceIds.z9),
)
