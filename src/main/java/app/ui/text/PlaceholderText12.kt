/*
 * Keeps one private placeholder text built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText12(
    private val placeholder: TextRes = TextRes(ResourceIds.placeholder)
)
