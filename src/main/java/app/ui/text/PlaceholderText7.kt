/*
 * Holds one placeholder TextRes in a private property that is set at construction.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText7(
    private val placeholder: TextRes = TextRes(id = ResourceIds.placeholder_text),
)
