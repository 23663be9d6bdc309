/*
 * Combines a nested DismissUpdateText action with description and title texts from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class ActionDescriptionTitle(
    val action: DismissUpdateText =
        DismissUpdateText(),
    val description: TextRes = TextRes(ResourceIds.action_description),
    val title: TextRes = TextRes(ResourceIds.action_title),
)
