package app.ui.text

import app.res.ResourceIds

/** 마케팅 수신 설정 문구를 담는다. */
class MarketingSubscribeText(

    /** 마케팅 수신 설정 문구다. */

    private val marketingSubscribeSettings: TextRes = TextRes(ResourceIds.ChatRoom_MarketingSubscribe_Settings),
)
