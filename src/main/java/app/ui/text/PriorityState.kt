/*
 * Holds the low, normal and original priority labels, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PriorityState(
    val low: TextRes = TextRes(ResourceIds.priorityLow),
    val normal: TextRes = TextRes(ResourceIds.priorityNormal),
    val original: TextRes = TextRes(ResourceIds.priorityOriginal)
)
