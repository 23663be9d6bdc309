/*
 * Pairs a header resource and a placeholder resource, each defaulting to a fixed id.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderPlaceholder7(
    val header: TextRes = TextRes(ResourceIds.headerPlaceholder7Header),
    val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholder7Placeholder)
)
