package app.ui.text

import app.res.ResourceIds

class DoNotDisturbSettingsState(
    private val description: TextRes = TextRes(ResourceIds.doNotDisturbDescription),
    private val doNotDisturb: TextRes = TextRes(ResourceIds.doNotDisturbLabel),
    private val unassignedAlert: TextRes = TextRes(ResourceIds.unassignedAlert),
    private val unassignedChatAlert: TextRes = TextRes(ResourceIds.unassignedChatAlert),
    private val unassignedMeetAlert: TextRes = TextRes(ResourceIds.unassignedMeetAlert),
)
