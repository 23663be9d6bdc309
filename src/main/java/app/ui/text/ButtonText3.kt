package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private button label whose default comes from a fixed resource id.
 */
class ButtonText3(
    private val button: TextRes = TextRes(ResourceIds.Ys)
)
