/*
 * Exposes a team-member TextRes that defaults to the teamMemberLabel6TeamMember resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel6(val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel6TeamMember))
