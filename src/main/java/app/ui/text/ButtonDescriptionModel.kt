/*
 * Combines a CallbackConfig button, a TeamMemberHolder5 description and a title text, all
 * defaulted when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonDescriptionModel(
    val button: CallbackConfig = CallbackConfig(),
    val description: TeamMemberHolder5 = TeamMemberHolder5(),
    val title: TextRes = TextRes(ResourceIds.buttonDescriptionTitle)
)
