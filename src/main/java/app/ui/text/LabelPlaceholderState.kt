/*
 * Pairs a public label text with a private placeholder text, both built from their default
 * resource ids.
 */
package app.ui.text

import app.res.ResourceIds

data class LabelPlaceholderState(
    val label: TextRes = TextRes(ResourceIds.labelPlaceholderLabel),
    private val placeholder: TextRes = TextRes(ResourceIds.labelPlaceholderPlaceholder)
)
