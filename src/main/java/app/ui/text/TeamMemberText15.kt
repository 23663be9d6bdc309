/*
 * Exposes one public text, defaulting to the team member text resource.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText15(val teamMember: TextRes = TextRes(ResourceIds.teamMemberText))
