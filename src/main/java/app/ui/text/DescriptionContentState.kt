/*
 * Keeps a private TeamMemberEntry description and a private default title text.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionContentState(
    private val description: TeamMemberEntry = TeamMemberEntry(),
    private val title: TextRes = TextRes(ResourceIds.modal_alert_default_value)
)
