/*
 * PlaceholderHolder keeps one private placeholder TextRes with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderHolder(private val placeholder: TextRes = TextRes(ResourceIds.placeholderHolderPlaceholder))
