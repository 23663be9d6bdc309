/*
 * Public description and title texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitlePair2(
    val description: TextRes = TextRes(ResourceIds.descriptionTitlePair2Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitlePair2Title)
)
