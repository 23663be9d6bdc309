/*
 * Holds the handling and over texts, each with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class HandlingOverText(
    val handling: TextResource = TextResource(ResourceIds.handlingOverHandling),
    val over: TextResource = TextResource(ResourceIds.handlingOverOver)
)
