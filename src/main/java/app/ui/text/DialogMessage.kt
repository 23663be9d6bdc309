/*
 * Is itself a TextRes for ResourceIds.mC, exposing a nested dialog holder.
 */
package app.ui.text

import app.res.ResourceIds

class DialogMessage(
  val dialog: DescriptionText21 = DescriptionText21(),
): TextRes(ResourceIds.mC)
