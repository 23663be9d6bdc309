/*
 * Private description and title string resources; callers may still replace either through the
 * constructor.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleHolder(
    private val description: TextRes = TextRes(ResourceIds.descriptionTitleHolderDescription),
    private val title: TextRes = TextRes(ResourceIds.descriptionTitleHolderTitle),
)
