package app.ui.text

import app.res.ResourceIds

/** 인박스와 매니저 문구, 제목을 담는다. */
class InboxManagers(

    /** 인박스 문구다. */

    private val inbox: UnassignedAlertTexts = UnassignedAlertTexts(),

    /** 매니저 문구다. */

    private val managers: DoNotDisturbState = DoNotDisturbState(),

    /** 제목 문구를 반환한다. */

    val title: TextRes = TextRes(ResourceIds.inbox_managers_title),
)
