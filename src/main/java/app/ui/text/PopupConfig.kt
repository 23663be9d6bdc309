package app.ui.text

import app.res.ResourceIds

/**
 * Holds popup text, which defaults to a TextRes for ResourceIds.om.
 */
class PopupConfig(
    val popup: TextRes = TextRes(ResourceIds.om),
)
