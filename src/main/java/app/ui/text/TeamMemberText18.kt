/*
 * Exposes one read-only team member text, which defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText18(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)
