/*
 * Exposes one public TextRes, defaulting to ResourceIds.vx, as description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionNote(
  val description: TextRes = TextRes(ResourceIds.vx)
)
