/*
 * Holds a private default resource and a public header resource.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderDefaults(
    private val default: TextRes = TextRes(ResourceIds.headerDefault),
    val header: TextRes = TextRes(ResourceIds.headerDefaultsHeader)
)
