/*
 * Holds private labels for manual, system and trial plans, each with its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class PlanLabels(
    private val manual: TextRes = TextRes(ResourceIds.p1),
    private val system: TextRes = TextRes(ResourceIds.q1),
    private val trial: TextRes = TextRes(ResourceIds.r1),
)
