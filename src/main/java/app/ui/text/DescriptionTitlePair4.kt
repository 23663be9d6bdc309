/*
 * Pairs a private nested TeamMemberHintText description with a private title text resource.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitlePair4(
    private val description: TeamMemberHintText = TeamMemberHintText(),
    private val title: TextRes = TextRes(ResourceIds.descriptionTitlePair4Title)
)
