/*
 * Pairs a description and a title TextRes, each defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitlePair5(
    val description: TextRes = TextRes(ResourceIds.descriptionTitlePair5Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitlePair5Title),
)
