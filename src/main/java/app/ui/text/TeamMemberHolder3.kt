/*
 * Keeps one private team-member TextRes, defaulting to the teamMemberHolder3TeamMember resource
 * id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHolder3(private val teamMember: TextRes = TextRes(ResourceIds.teamMemberHolder3TeamMember))
