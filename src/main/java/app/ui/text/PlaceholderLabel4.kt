/*
 * Wraps one placeholder text resource, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class PlaceholderLabel4(val placeholder: TextResource = TextResource(ResourceIds.placeholderLabel4))
