/*
 * Pairs default placeholder and title text resources for one input field.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderTitleState(
  val placeholder: TextRes = TextRes(ResourceIds.placeholderTitlePlaceholder),
  val title: TextRes = TextRes(ResourceIds.placeholderTitleTitle),
)
