/*
 * Keeps private header and placeholder texts, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderPlaceholder5(
    private val header: TextRes = TextRes(ResourceIds.headerPlaceholderHeader),
    private val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholderPlaceholder)
)
