package app.ui.text

import app.res.ResourceIds

/** 이후, 이전, 채팅, 시작 기준 문구를 담는다. */
class ChatRangeTexts(

    /** 이후 문구를 반환한다. */

    val after: TextRes = TextRes(ResourceIds.dayoffs_available_after_selected_group),

    /** 이전 문구를 반환한다. */

    val before: TextRes = TextRes(ResourceIds.dayoffs_available_before_selected_group),

    /** 채팅 문구를 반환한다. */

    val chat: TextRes = TextRes(ResourceIds.dayoffs_available_divider_title_selected_chat),

    /** 시작 기준 문구를 반환한다. */

    val from: TextRes = TextRes(ResourceIds.dayoffs_available_divider_title_selected_group),
)
