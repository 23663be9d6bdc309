/*
 * Exposes the team member hint text, built from teamMemberHint2TeamMember by default.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHint2(val teamMember: TextRes = TextRes(ResourceIds.teamMemberHint2TeamMember))
