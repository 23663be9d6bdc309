/*
 * Exposes description and title TextRes values, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleSet(
  val description: TextRes = TextRes(ResourceIds.descriptionTitleSetDescription),
  val title: TextRes = TextRes(ResourceIds.descriptionTitleSetTitle)
)
