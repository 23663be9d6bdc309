/*
 * Holds a single private description string resource, ResourceIds.L2 by default.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionConfig(
  private val description: TextRes = TextRes(ResourceIds.L2),
)
