package app.ui.text

import app.res.ResourceIds

/**
 * Pairs description and title texts, which default to ResourceIds.cJ and dJ.
 */
class HeaderTextConfig(
    val description: TextRes = TextRes(ResourceIds.cJ),
    val title: TextRes = TextRes(ResourceIds.dJ),
)
