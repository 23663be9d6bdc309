/*
 * Holds dismiss and update texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DismissUpdateText(
    val dismiss: TextRes = TextRes(ResourceIds.Nm),
    val update: TextRes = TextRes(ResourceIds.Om),
)
