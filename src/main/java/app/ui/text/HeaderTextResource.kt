/*
 * Is itself a TextResource, and also carries a separate header text.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderTextResource(
    val header: TextResource = TextResource(ResourceIds.headerTextResourceHeader)
) : TextResource(ResourceIds.headerTextResourceText)
