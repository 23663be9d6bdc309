/*
 * Exposes one public team member text, defaulting to the team member label resource.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel9(val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel))
