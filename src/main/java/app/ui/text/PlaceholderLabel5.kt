/*
 * Holds a single private placeholder resource with a default id.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderLabel5(private val placeholder: TextRes = TextRes(ResourceIds.placeholderLabel5Placeholder))
