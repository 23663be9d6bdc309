/*
 * Publishes a description TextRes that falls back to ResourceIds.HB.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionNotice(
  val description: TextRes = TextRes(ResourceIds.HB)
)
