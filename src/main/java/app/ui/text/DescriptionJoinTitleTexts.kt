/*
 * Groups the join screen's description, join action and title texts, each defaulting to its key.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionJoinTitleTexts(
    val description: TextRes = TextRes(ResourceIds.joinDescription),
    val join: TextRes = TextRes(ResourceIds.join),
    val title: TextRes = TextRes(ResourceIds.joinTitle),
)
