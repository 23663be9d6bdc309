/*
 * Holds one resource-backed label for each goal status, each tied by default to its own fixed
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class GoalStatusLabels(
    val achieved: TextRes = TextRes(id = ResourceIds.goal_status_achieved),
    val none: TextRes = TextRes(id = ResourceIds.goal_status_none),
    val notAchieved: TextRes = TextRes(id = ResourceIds.goal_status_not_achieved),
    val waiting: TextRes = TextRes(id = ResourceIds.goal_status_waiting),
)
