/*
 * Holds header and placeholder texts: header reads the placeholderHeader id, and placeholder reads
 * the headerPlaceholder id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderPlaceholder4(
    val header: TextRes = TextRes(ResourceIds.placeholderHeader),
    val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholder),
) {
}
