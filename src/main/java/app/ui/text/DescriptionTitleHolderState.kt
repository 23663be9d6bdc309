/*
 * Pairs a description and a title text, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleHolderState(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleHolderDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleHolderTitle),
)
