package app.ui.text

import app.res.ResourceIds

class ConditionalTextState(
    val branch: TextRes = TextRes(ResourceIds.conditionalBranch),
    val fallback: TextRes = TextRes(ResourceIds.conditionalFallback),
) : TextRes(ResourceIds.conditionalText)
