/*
 * Exposes a single header title text built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderTitle2(
    val title: TextRes = TextRes(ResourceIds.headerTitle)
)
