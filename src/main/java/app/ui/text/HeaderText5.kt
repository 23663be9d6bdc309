/*
 * Holds one header TextRes, defaulting to the headerTextHeader resource key.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderText5(
    val header: TextRes = TextRes(ResourceIds.headerTextHeader),
)
