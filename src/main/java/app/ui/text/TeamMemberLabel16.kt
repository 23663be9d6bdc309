/*
 * Exposes a team member TextRes, defaulting to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel16(val teamMember: TextRes = TextRes(ResourceIds.team_member_label16_team_member))
