/*
 * Wraps a single placeholder text resource with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderText16(
    val placeholder: TextResource = TextResource(ResourceIds.placeholderText16)
)
