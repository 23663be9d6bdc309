/*
 * Holds a team member text resource that defaults to teamMemberText5TeamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText5(val teamMember: TextRes = TextRes(ResourceIds.teamMemberText5TeamMember))
