package app.ui.text

import app.res.ResourceIds

/** 제목 문구를 담는다. */
class TitleText25(

    /** 제목 문구를 반환한다. */
    val title: TextRes = TextRes(ResourceIds.ChatRoom_Teams_Guide_ResponseTime_Title),
)
