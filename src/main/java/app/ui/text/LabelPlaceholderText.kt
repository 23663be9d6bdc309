/*
 * Pairs public label and placeholder texts, each defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class LabelPlaceholderText(
    val label: TextRes = TextRes(ResourceIds.label_placeholder_label),
    val placeholder: TextRes = TextRes(ResourceIds.label_placeholder_placeholder)
)
