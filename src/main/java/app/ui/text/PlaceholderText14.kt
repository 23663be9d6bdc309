/*
 * Exposes one public TextRes, defaulting to ResourceIds.sy, as placeholder.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText14(
  val placeholder: TextRes = TextRes(ResourceIds.sy)
)
