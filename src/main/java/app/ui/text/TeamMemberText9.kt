/*
 * Exposes a public team-member text resource, defaulting to ResourceIds.Wf.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText9(
    val teamMember: TextRes =
        TextRes(
            id = ResourceIds.Wf,
        ),
)
