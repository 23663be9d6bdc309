/*
 * A TextRes for its own resource id that also carries a nested description group.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText(
    val description: TeamMemberTag = TeamMemberTag()
) : TextRes(ResourceIds.descriptionText)
