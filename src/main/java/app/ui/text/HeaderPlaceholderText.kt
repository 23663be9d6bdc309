/*
 * Pairs public header and placeholder texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderPlaceholderText(
    val header: TextRes = TextRes(ResourceIds.header_placeholder_header),
    val placeholder: TextRes = TextRes(ResourceIds.header_placeholder_placeholder)
)
