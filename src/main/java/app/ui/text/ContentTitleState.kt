package app.ui.text

import app.res.ResourceIds

/**
 * Pairs the content and title labels, each defaulting to its own resource id.
 */
class ContentTitleState(
    val content: TextRes = TextRes(ResourceIds.R),
    val title: TextRes = TextRes(ResourceIds.S)
)
