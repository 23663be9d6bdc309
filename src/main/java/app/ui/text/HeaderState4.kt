/*
 * Holds one public header text, defaulting to its own resource id entry.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderState4(
    val header: TextRes = TextRes(ResourceIds.headerStateHeader)
)
