package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private button TextRes and a private title TextRes, each defaulting to its own
 * ResourceIds constant.
 */
class ButtonTitleState(
    private val button: TextRes = TextRes(ResourceIds.buttonTitleButton),
    private val title: TextRes = TextRes(ResourceIds.buttonTitleTitle),
)
