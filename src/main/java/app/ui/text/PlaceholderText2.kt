/*
 * Wraps one private placeholder text resource that has a default id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText2(
    private val placeholder: TextRes = TextRes(
        ResourceIds.placeholderText2Placeholder
    )
)
