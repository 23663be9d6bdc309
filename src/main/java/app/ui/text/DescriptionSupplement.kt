package app.ui.text

import app.res.ResourceIds

/**
 * Is itself a TextRes for its own resource id, and also carries a nested description.
 */
data class DescriptionSupplement(
  val description: TeamMemberText7 = TeamMemberText7(),
) : TextRes(
  ResourceIds.descriptionSupplement,
)
