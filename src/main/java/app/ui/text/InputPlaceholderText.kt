/*
 * Keeps a single private placeholder text built from a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class InputPlaceholderText(
    private val inputPlaceholder: TextRes = TextRes(ResourceIds.inputPlaceholder)
)
