/*
 * Exposes a public teamMember text reference, defaulting to the holder resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHolder7(val teamMember: TextRes = TextRes(ResourceIds.team_member_holder))
