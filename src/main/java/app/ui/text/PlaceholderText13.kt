/*
 * Holds one placeholder text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText13(
    val placeholder: TextRes = TextRes(ResourceIds.placeholderText13Placeholder),
)
