/*
 * Exposes header text and its placeholder, each defaulting to a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderPlaceholder2(
    val header: TextRes = TextRes(ResourceIds.header),
    val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholder)
)
