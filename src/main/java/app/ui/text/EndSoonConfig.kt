package app.ui.text

import app.res.ResourceIds

/**
 * Holds endSoon text, which defaults to a TextRes for ResourceIds.Xl.
 */
class EndSoonConfig(
    val endSoon: TextRes = TextRes(ResourceIds.Xl),
)
