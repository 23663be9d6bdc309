/*
 * Pairs a description and a title, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle3(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleTitle),
)
