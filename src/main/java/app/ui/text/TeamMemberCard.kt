/*
 * Holds one private team member text resource for a card, keyed by its own id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberCard(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberCardTeamMember)
)
