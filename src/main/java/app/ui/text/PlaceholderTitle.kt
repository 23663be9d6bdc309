/*
 * Groups placeholder and title texts, kept private, with default resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderTitle(
    private val placeholder : TextRes = TextRes(ResourceIds.placeholderTitlePlaceholder),
    private val title : TextRes = TextRes(ResourceIds.placeholderTitleTitle)
)
