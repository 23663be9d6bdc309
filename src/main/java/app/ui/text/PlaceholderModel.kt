/*
 * Holds one placeholder text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderModel(
    val placeholder: TextRes = TextRes(ResourceIds.placeholder)
)
