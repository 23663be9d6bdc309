/*
 * Is a TextRes for the description label that also carries a TeamMemberLabel2 description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionLabel8(
    val description: TeamMemberLabel2 =
        TeamMemberLabel2()
) : TextRes(ResourceIds.description_label)
