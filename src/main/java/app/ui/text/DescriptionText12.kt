package app.ui.text

import app.res.ResourceIds

/**
 * Holds one description label whose default comes from a fixed resource id.
 */
class DescriptionText12(
    val description: TextRes = TextRes(ResourceIds.gn)
)
