/*
 * Holds one private placeholder resource, created from its fixed id by default.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderHolder7(private val placeholder: TextRes = TextRes(ResourceIds.placeholderHolder7Placeholder))
