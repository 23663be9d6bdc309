/*
 * Pairs a description and a title text, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleState2(
    val description: TextRes = TextRes(ResourceIds.descriptionTitle2Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitle2Title),
)
