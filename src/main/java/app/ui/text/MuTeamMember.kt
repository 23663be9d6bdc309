/*
 * Holds two private TextRes values, mu and teamMember, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MuTeamMember(
    private val mu: TextRes = TextRes(ResourceIds.muTeamMemberMu),
    private val teamMember: TextRes = TextRes(ResourceIds.muTeamMemberTeamMember)
)
