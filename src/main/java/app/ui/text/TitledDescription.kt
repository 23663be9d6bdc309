/*
 * Pairs a title with its description, and each defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitledDescription(
    val description: TextRes = TextRes(ResourceIds.titledDescriptionDescription),
    val title: TextRes = TextRes(ResourceIds.titledDescriptionTitle)
)
