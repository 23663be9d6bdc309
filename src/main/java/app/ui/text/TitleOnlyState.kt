package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private title TextRes that defaults to ResourceIds.titleOnlyTitle and can be set only
 * through the constructor.
 */
class TitleOnlyState(
    private val title: TextRes = TextRes(ResourceIds.titleOnlyTitle),
)
