package app.ui.text

import app.res.ResourceIds

class PriorityLevelState(
    val high: TextRes = TextRes(ResourceIds.priorityHigh),
    val low: TextRes = TextRes(ResourceIds.priorityLow),
    val medium: TextRes = TextRes(ResourceIds.priorityMedium),
)
