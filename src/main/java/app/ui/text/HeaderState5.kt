/*
 * Holds one public header text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderState5(
    val header: TextRes = TextRes(ResourceIds.headerState5Header)
)
