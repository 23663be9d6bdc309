/*
 * Wraps a single header text with its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText(
    val header : TextRes = TextRes(ResourceIds.headerTextHeader)
)
