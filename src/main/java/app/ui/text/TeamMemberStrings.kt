/*
 * Holds one TextRes for the team member text, built from ResourceIds.teamMember unless a caller
 * passes another.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberStrings(val teamMember: TextRes = TextRes(ResourceIds.teamMember))
