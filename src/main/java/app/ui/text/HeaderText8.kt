/*
 * Wraps one header TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText8(
    val header: TextRes = TextRes(ResourceIds.headerText8Header),
)
