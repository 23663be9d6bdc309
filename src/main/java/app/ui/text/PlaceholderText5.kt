/*
 * Keeps one private placeholder TextRes built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText5(
    private val placeholder: TextRes = TextRes(ResourceIds.placeholderText)
)
