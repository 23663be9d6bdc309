/*
 * Wraps one team member resource, defaulting to its fixed id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberLabel14(val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel14TeamMember))
