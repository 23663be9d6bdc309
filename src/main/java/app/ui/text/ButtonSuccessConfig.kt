/*
 * Holds button text from ResourceIds.Tf and a TeamMemberText9 under success.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonSuccessConfig(
    val button: TextRes = TextRes(ResourceIds.Tf),
    val success: TeamMemberText9 = TeamMemberText9(),
)
