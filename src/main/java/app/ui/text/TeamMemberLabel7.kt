/*
 * Holds a private team-member text resource, defaulting to ResourceIds.jf.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel7(
    private val teamMember: TextRes =
        TextRes(
            id = ResourceIds.jf,
        ),
)
