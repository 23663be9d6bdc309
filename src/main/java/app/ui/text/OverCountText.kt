/*
 * Exposes one public text resource, defaulting to the ResourceIds.overCount entry.
 */
package app.ui.text

import app.res.ResourceIds

data class OverCountText(
    val overCount : TextRes = TextRes(ResourceIds.overCount)
)
