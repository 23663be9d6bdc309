/*
 * Keeps one private placeholder TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderLabel2(
    private val placeholder: TextRes = TextRes(ResourceIds.placeholderLabel2Placeholder),
)
