/*
 * Holds one private placeholder TextRes, defaulting to ResourceIds.placeholderHolderPlaceholder.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderHolder6(private val placeholder: TextRes = TextRes(ResourceIds.placeholderHolderPlaceholder)) {

}
