/*
 * Texts for assigning and unassigning a team, each with its own default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamAssignment(
    val assignTeam: TextRes = TextRes(ResourceIds.teamAssignmentAssignTeam),
    val unassignTeam: TextRes = TextRes(ResourceIds.teamAssignmentUnassignTeam)
)
