package app.ui.text

import app.res.ResourceIds

class NotificationTabsState(
    private val header: TeamMember = TeamMember(),
    val inbox: TextRes = TextRes(ResourceIds.notificationTabInbox),
    val meet: TextRes = TextRes(ResourceIds.notificationTabMeet),
    val notification: TextRes = TextRes(ResourceIds.notificationTabNotification),
    private val theme: TextRes = TextRes(ResourceIds.notificationTabTheme),
)
