package app.ui.text

import app.res.ResourceIds

/**
 * Holds the all label privately; it defaults to its own resource id.
 */
class AllState(
    private val all: TextRes = TextRes(ResourceIds.all)
)
