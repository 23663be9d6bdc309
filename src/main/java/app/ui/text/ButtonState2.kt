/*
 * Keeps one private button text built from its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class ButtonState2(
    private val button: TextRes = TextRes(ResourceIds.buttonStateButton)
)
