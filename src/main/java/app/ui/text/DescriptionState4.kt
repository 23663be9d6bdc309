package app.ui.text

import app.res.ResourceIds

/**
 * Holds one description label, which defaults to the generic description resource id.
 */
class DescriptionState4(
    val description: TextRes = TextRes(ResourceIds.description)
)
