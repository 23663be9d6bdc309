/*
 * Pairs a public description TextRes and title TextRes, each defaulting to its own
 * DescriptionTitleBox resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleBox(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleBoxDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleBoxTitle)
)
