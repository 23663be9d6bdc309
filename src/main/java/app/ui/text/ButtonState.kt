package app.ui.text

import app.res.ResourceIds

/**
 * Keeps one private button TextRes that defaults to ResourceIds.buttonStateButton and can be set
 * only through the constructor.
 */
class ButtonState(
    private val button: TextRes = TextRes(ResourceIds.buttonStateButton),
)
