/*
 * Exposes two public TextRes values, defaulting to ResourceIds.cv and dv.
 */
package app.ui.text

import app.res.ResourceIds

class StatusTopic(
  val status: TextRes = TextRes(ResourceIds.cv),
  val topic: TextRes = TextRes(ResourceIds.dv)
)
