/*
 * Pairs a nested description holder with a title text resource, both defaulted.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionWithTitle2(
    val description: TeamMemberPrompt4 = TeamMemberPrompt4(),
    val title: TextResource = TextResource(ResourceIds.descriptionWithTitle2Title)
)
