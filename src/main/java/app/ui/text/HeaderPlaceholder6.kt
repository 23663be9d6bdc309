package app.ui.text

import app.res.ResourceIds

/** 헤더와 플레이스홀더 문구를 담는다. */
class HeaderPlaceholder6(

    /** 헤더 문구다. */

    private val header: TextRes = TextRes(ResourceIds.chat_request_filter_header_title_customer),

    /** 플레이스홀더 문구다. */

    private val placeholder: TextRes = TextRes(ResourceIds.chat_request_filter_header_placeholder),
)
