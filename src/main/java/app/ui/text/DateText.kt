package app.ui.text

import app.res.ResourceIds

/** 날짜 문구를 담는다. */
class DateText(

    /** 날짜 문구를 반환한다. */

    val date: TextRes = TextRes(ResourceIds.date_item_date),
)
