/*
 * Keeps a private team member TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText25(private val teamMember: TextRes = TextRes(ResourceIds.team_member_text25_team_member))
