/*
 * Pairs a button text with a nested TeamMemberLabel3 group, which is held as the title.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonTitle(
    val button: TextRes = TextRes(ResourceIds.buttonTitleButton),
    val title: TeamMemberLabel3 = TeamMemberLabel3()
)
