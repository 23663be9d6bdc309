/*
 * Wraps a single team member text resource with a default id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberText23(val teamMember: TextRes = TextRes(ResourceIds.teamMemberText23TeamMember))
