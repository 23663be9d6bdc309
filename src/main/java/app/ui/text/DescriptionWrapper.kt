package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private description label whose default comes from a fixed resource id.
 */
class DescriptionWrapper(
    private val description: TextRes = TextRes(ResourceIds.Kr)
)
