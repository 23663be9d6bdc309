package app.ui.text

import app.res.ResourceIds

/** 제목 문구를 담는다. */
class TitleNotice2(

    /** 제목 문구를 반환한다. */
    val title: TextRes = TextRes(ResourceIds.unapproved_chat_requested_title),
)
