package app.ui.text

import app.res.ResourceIds

/** 플레이스홀더 문구를 담는다. */
class PlaceholderText17(

    /** 플레이스홀더 문구다. */

    private val placeholder: TextRes = TextRes(ResourceIds.ai_customer_fallback_messages_placeholder),
)
