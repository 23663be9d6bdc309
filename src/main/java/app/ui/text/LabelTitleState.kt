/*
 * Pairs default label and title text resources, each overridable on construction.
 */
package app.ui.text

import app.res.ResourceIds

data class LabelTitleState(
  val label: TextRes = TextRes(ResourceIds.labelTitleLabel),
  val title: TextRes = TextRes(ResourceIds.labelTitleTitle),
)
