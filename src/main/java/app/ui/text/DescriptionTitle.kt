/*
 * Pairs a public description text with a title text, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleTitle)
)
