/*
 * Exposes one public team member text, defaulting to the team member hint resource.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHint4(val teamMember: TextRes = TextRes(ResourceIds.teamMemberHint))
