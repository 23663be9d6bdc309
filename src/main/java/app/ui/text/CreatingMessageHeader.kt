/*
 * Exposes only the header text, while creatingMessage and the nested TeamMemberText25 for
 * selectManagers stay private to the class.
 */
package app.ui.text

import app.res.ResourceIds

class CreatingMessageHeader(
    private val creatingMessage: TextRes = TextRes(ResourceIds.creatingMessageHeaderCreatingMessage),
    val header: TextRes = TextRes(ResourceIds.creatingMessageHeaderHeader),
    private val selectManagers: TeamMemberText25 = TeamMemberText25()
)
