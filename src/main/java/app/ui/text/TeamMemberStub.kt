/*
 * Holds one teamMember text reference, defaulting to the stub resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberStub(private val teamMember: TextRes = TextRes(ResourceIds.team_member_stub))
