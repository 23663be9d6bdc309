/*
 * Wraps a single header string resource with a no-argument default.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderHolder(
    val header: TextRes = TextRes(ResourceIds.header),
)
