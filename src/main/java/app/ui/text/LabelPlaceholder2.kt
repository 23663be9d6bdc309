/*
 * Pairs a public label and placeholder text resource, each with its own default.
 */
package app.ui.text

import app.res.ResourceIds

class LabelPlaceholder2(
    val label: TextRes = TextRes(ResourceIds.labelPlaceholder2Label),
    val placeholder: TextRes = TextRes(ResourceIds.labelPlaceholder2Placeholder)
)
