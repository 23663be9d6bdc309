/*
 * Wraps a private team-member resource, and equality compares only that field.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberText8(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)
