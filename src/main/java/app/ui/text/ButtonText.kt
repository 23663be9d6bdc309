/*
 * Holds one private button text built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class ButtonText(
    private val button: TextRes = TextRes(ResourceIds.r3),
)
