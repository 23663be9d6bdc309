/*
 * Holds a private team member resource with a fixed default id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberHint6(private val teamMember: TextRes = TextRes(ResourceIds.teamMemberHint6TeamMember))
