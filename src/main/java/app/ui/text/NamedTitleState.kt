package app.ui.text

import app.res.ResourceIds

/**
 * Holds a single title TextRes, which defaults to ResourceIds.namedTitleTitle.
 */
class NamedTitleState(
    val title: TextRes = TextRes(ResourceIds.namedTitleTitle),
)
