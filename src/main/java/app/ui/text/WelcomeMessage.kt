package app.ui.text

import app.res.ResourceIds

/** 기본 환영 메시지 문구를 담는다. */
class WelcomeMessage(

    /** 기본 환영 메시지 문구다. */

    private val defaultWelcomeMessage: TextRes = TextRes(ResourceIds.recommended_welcome_message),
)
