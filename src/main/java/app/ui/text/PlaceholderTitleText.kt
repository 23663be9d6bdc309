/*
 * Pairs a placeholder and a title text, each built from a resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderTitleText(
    val placeholder: TextRes = TextRes(ResourceIds.xJ),
    val title: TextRes = TextRes(ResourceIds.yJ),
)
