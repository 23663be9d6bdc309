package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private fast label whose default comes from a fixed resource id.
 */
class FastText(
    private val fast: TextRes = TextRes(ResourceIds.R1)
)
