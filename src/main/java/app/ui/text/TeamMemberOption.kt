/*
 * Holds the team-member option text, defaulting to ResourceIds.teamMemberOption.
 */
package app.ui.text

import app.res.ResourceIds

public class TeamMemberOption(
    public val teamMember: TextRes = TextRes(ResourceIds.teamMemberOption)
)
