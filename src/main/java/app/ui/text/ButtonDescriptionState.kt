package app.ui.text

import app.res.ResourceIds

/**
 * Data class for buttonDescription.
 */
data class ButtonDescriptionState(
    val button: TeamMemberLabel6 = TeamMemberLabel6(),
    val description: TextRes = TextRes(ResourceIds.buttonDescriptionDescription),
)
