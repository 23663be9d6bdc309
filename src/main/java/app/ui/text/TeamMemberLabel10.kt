/*
 * Holds the team-member label text, defaulting to ResourceIds.teamMemberLabel.
 */
package app.ui.text

import app.res.ResourceIds

public class TeamMemberLabel10(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel)
)
