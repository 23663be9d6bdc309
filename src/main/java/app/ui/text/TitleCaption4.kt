package app.ui.text

import app.res.ResourceIds

/** 제목 문구를 담는다. */
class TitleCaption4(

    /** 제목 문구를 반환한다. */
    val title: TextRes = TextRes(ResourceIds.customer_detail_tab_label_visitor_info),
)
