/*
 * Holds one public placeholder text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText(
    val placeholder: TextRes = TextRes(ResourceIds.placeholderTextPlaceholder)
)
