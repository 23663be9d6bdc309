/*
 * Keeps a private header text and a private placeholder text together, each with its own default
 * id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderPlaceholder(
    private val header: TextRes = TextRes(ResourceIds.headerPlaceholderHeader),
    private val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholderPlaceholder)
)
