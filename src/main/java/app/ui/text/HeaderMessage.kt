/*
 * Publishes a header TextRes that falls back to ResourceIds.Ow.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderMessage(
  val header: TextRes = TextRes(ResourceIds.Ow)
)
