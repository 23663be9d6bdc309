/*
 * Keeps one private team-member hint TextRes built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHintText(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberHint)
)
