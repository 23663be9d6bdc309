/*
 * Holds the team-member role text, defaulting to ResourceIds.teamMemberRole.
 */
package app.ui.text

import app.res.ResourceIds

public class TeamMemberRoleOption(
    public val teamMember: TextRes = TextRes(ResourceIds.teamMemberRole)
)
