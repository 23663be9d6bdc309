/*
 * Exposes one team-member text resource, which defaults to ResourceIds.oe.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHolder5(
    val teamMember: TextRes =
        TextRes(
            id = ResourceIds.oe,
        ),
)
