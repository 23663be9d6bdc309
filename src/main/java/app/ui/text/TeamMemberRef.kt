/*
 * Exposes a teamMember text reference, defaulting to the ref resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberRef(val teamMember: TextRes = TextRes(ResourceIds.team_member_ref)) {}
