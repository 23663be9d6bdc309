/*
 * Private description and title texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHeading(
    private val description: TextRes = TextRes(ResourceIds.descriptionHeadingDescription),
    private val title: TextRes = TextRes(ResourceIds.descriptionHeadingTitle)
)
