/*
 * Pairs a description and a title TextRes, each defaulting to its own key.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleTexts(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleTitle),
)
