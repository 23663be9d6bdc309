/*
 * Holds one private placeholder text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderState6(
    private val placeholder: TextRes = TextRes(ResourceIds.placeholderState6Placeholder)
)
