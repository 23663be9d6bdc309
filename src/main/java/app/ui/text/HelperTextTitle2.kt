package app.ui.text

import app.res.ResourceIds

/** 도움말과 제목 문구를 담는다. */
class HelperTextTitle2(

    /** 도움말 문구다. */

    private val helperText: TextRes = TextRes(ResourceIds.chatroom_connect_partner_report_helper_text),

    /** 제목 문구다. */

    private val title: TextRes = TextRes(ResourceIds.chatroom_connect_partner_report_title),
)
