package app.ui.text

import app.res.ResourceIds

/**
 * Is itself a TextRes for ResourceIds.cancelledDescriptionText and also exposes a description
 * TextRes with its own default.
 */
class CancelledDescriptionText(
    val description: TextRes = TextRes(ResourceIds.cancelledDescriptionDescription),
) : TextRes(ResourceIds.cancelledDescriptionText)
