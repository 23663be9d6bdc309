/*
 * Holds one description string resource, defaulting to ResourceIds.cC.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder6(
  val description: TextRes = TextRes(ResourceIds.cC),
)
