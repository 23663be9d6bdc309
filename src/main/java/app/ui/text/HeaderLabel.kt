/*
 * Holds one header text that defaults to headerLabelHeader.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderLabel(
    val header : TextRes = TextRes(ResourceIds.headerLabelHeader)
)
