/*
 * Pairs description and title texts, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionAndTitle5(
    val description: TextResource = TextResource(ResourceIds.descriptionAndTitle5Description),
    val title: TextResource = TextResource(ResourceIds.descriptionAndTitle5Title),
)
