/*
 * Pairs a public description TextRes and title TextRes, each defaulting to its own
 * DescriptionTitleCard resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleCard(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleCardDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleCardTitle)
)
