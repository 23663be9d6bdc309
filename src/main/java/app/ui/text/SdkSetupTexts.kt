package app.ui.text

import app.res.ResourceIds

/** SDK 설정 화면 문구를 담는다. */
class SdkSetupTexts(

    /** SDK 설정 설명 문구다. */

    private val desc: TextRes = TextRes(ResourceIds.chatroom_sdk_setup_description),

    /** JavaScript SDK 문구다. */

    private val javascriptSdk: TextRes = TextRes(ResourceIds.chatroom_sdk_setup_javascript_sdk),

    /** 모바일 SDK 문구다. */

    private val mobileSdk: TextRes = TextRes(ResourceIds.chatroom_sdk_setup_mobile_sdk),

    /** SDK 설정 제목 문구다. */

    private val title: TextRes = TextRes(ResourceIds.chatroom_sdk_setup_title),
)
