/*
 * Holds a single header text with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderText11(
    val header: TextResource = TextResource(ResourceIds.headerText11),
)
