/*
 * Wraps one placeholder TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText10(
    val placeholder: TextRes = TextRes(ResourceIds.placeholderText10Placeholder),
)
