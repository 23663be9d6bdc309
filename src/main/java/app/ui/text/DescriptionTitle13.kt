/*
 * Exposes public description and title TextRes values defaulting to E6, F6.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle13(
  val description: TextRes = TextRes(ResourceIds.E6),
  val title: TextRes = TextRes(ResourceIds.F6)
)
