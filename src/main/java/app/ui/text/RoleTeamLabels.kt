/*
 * Holds role and team text resources, each defaulting to its own key.
 */
package app.ui.text

import app.res.ResourceIds

class RoleTeamLabels(
    val role: TextRes = TextRes(ResourceIds.ROLE_TEAM_LABELS_ROLE),
    val team: TextRes = TextRes(ResourceIds.ROLE_TEAM_LABELS_TEAM)
)
