/*
 * Holds a single header resource, created from a fixed id by default.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderHolder7(
    val header: TextRes = TextRes(ResourceIds.headerHolder7Header)
)
