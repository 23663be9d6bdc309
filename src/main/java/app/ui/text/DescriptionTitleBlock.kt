/*
 * A public description and title pair, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleBlock(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleBlockDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleBlockTitle)
)
