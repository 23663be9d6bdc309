/*
 * Exposes a team member label TextRes from ResourceIds.teamMemberLabel, which is a different entry
 * from ResourceIds.teamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabelStrings(val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel))
