/*
 * Holds one placeholder text, defaulting to a TextRes for its resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class PlaceholderText9(
    private val placeholder: TextRes = TextRes(ResourceIds.placeholderTextPlaceholder),
)
