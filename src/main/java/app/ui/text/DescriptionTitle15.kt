package app.ui.text

import app.res.ResourceIds

/** 설명과 제목 문구를 담는다. */
class DescriptionTitle15(

    /** 설명 문구를 반환한다. */
    val description: TextRes = TextRes(ResourceIds.chatroom_warnings_sort_settings_description),

    /** 제목 문구를 반환한다. */
    val title: TextRes = TextRes(ResourceIds.chatroom_warnings_sort_settings_title),
)
