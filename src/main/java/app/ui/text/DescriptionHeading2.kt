/*
 * Pairs a public description and title resource for one heading block.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionHeading2(
    val description: TextRes = TextRes(ResourceIds.descriptionHeading2Description),
    val title: TextRes = TextRes(ResourceIds.descriptionHeading2Title)
)
