/*
 * Holds a single team text, wrapping the team resource id by default.
 */
package app.ui.text

import app.res.ResourceIds

class TeamState(
    val team: TextRes = TextRes(ResourceIds.team)
)
