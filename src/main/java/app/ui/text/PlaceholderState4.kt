/*
 * Holds one public placeholder text, defaulting to its own resource id entry.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderState4(
    val placeholder: TextRes = TextRes(ResourceIds.placeholderStatePlaceholder)
)
