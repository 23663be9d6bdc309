/*
 * Bundles five task field texts, each defaulting to its own ResourceIds entry and overridable by
 * name.
 */
package app.ui.text

import app.res.ResourceIds

class TaskFieldsState(
    val assignee: TextRes = TextRes(ResourceIds.Cv),
    private val goal: TextRes = TextRes(ResourceIds.Dv),
    val missedReason: TextRes = TextRes(ResourceIds.Ev),
    val tag: TextRes = TextRes(ResourceIds.Fv),
    val team: TextRes = TextRes(ResourceIds.Gv)
)
