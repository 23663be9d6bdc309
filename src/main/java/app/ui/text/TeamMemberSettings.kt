/*
 * Exposes one teamMember label, which defaults to the ResourceIds.teamMember text resource.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberSettings(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)
