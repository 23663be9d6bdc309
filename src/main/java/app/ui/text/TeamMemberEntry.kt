/*
 * Holds one teamMember text reference, defaulting to the entry resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberEntry(
    private val teamMember: TextRes = TextRes(ResourceIds.team_member_entry),
)
