/*
 * Is itself a TextRes for ResourceIds.K3, exposing a nested L3 description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionMessage2(
  val description: TextRes = TextRes(ResourceIds.L3),
): TextRes(ResourceIds.K3)
