package app.ui.text

import app.res.ResourceIds

/**
 * Pairs default description and title text resources for one screen element.
 */
data class DescriptionTitleState(
  val description: TextRes = TextRes(ResourceIds.descriptionTitleDescription),
  val title: TextRes = TextRes(ResourceIds.descriptionTitleTitle),
)
