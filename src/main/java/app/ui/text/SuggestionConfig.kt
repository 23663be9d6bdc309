package app.ui.text

import app.res.ResourceIds

/**
 * Holds plan and trial suggestion texts, which default to ResourceIds.xI and yI.
 */
class SuggestionConfig(
    val planSuggestion: TextRes = TextRes(ResourceIds.xI),
    val trialSuggestion: TextRes = TextRes(ResourceIds.yI),
)
