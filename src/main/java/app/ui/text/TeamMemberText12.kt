/*
 * Wraps one team-member text, built by default from its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText12(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember),
) {
}
