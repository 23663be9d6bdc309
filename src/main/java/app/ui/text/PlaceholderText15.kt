/*
 * Holds one placeholder text resource keyed by its ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText15(
    val placeholder: TextRes = TextRes(ResourceIds.PLACEHOLDER_TEXT_PLACEHOLDER)
)
