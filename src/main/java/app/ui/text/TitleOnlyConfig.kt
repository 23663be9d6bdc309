package app.ui.text

import app.res.ResourceIds

/**
 * Holds a single title, which defaults to a TextRes for ResourceIds.Qi.
 */
class TitleOnlyConfig(
    val title: TextRes = TextRes(ResourceIds.Qi),
)
