/*
 * Pairs a label text and a placeholder text, defaulting to d4 and e4.
 */
package app.ui.text

import app.res.ResourceIds

class LabelPlaceholder(
    val label: TextRes = TextRes(ResourceIds.d4),
    private val placeholder: TextRes = TextRes(ResourceIds.e4)
)
