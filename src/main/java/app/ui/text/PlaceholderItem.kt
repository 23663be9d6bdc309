/*
 * A text resource with its own id that also holds a separate placeholder text resource.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderItem(
    val placeholder: TextRes = TextRes(ResourceIds.placeholderItemPlaceholder)
) : TextRes(ResourceIds.placeholderItem)
