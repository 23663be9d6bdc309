package app.ui.text

import app.res.ResourceIds

/**
 * Holds a single header TextRes, which defaults to ResourceIds.headerStateHeader.
 */
class HeaderState2(
    val header: TextRes = TextRes(ResourceIds.headerStateHeader),
)
