/*
 * Pairs a title text resource with a nested team member text object used as the description.
 */
package app.ui.text

import app.res.ResourceIds

class DescribedTitle(
    val description: TeamMemberText18 = TeamMemberText18(),
    val title: TextRes = TextRes(ResourceIds.describedTitleTitle)
)
