/*
 * Pairs a short label with a full description, and each has its own default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class LabelledDescription(
    val fullDescription: TextRes = TextRes(ResourceIds.labelledDescriptionFullDescription),
    val label: TextRes = TextRes(ResourceIds.labelledDescriptionLabel)
)
