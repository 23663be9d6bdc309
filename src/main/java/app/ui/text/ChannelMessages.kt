package app.ui.text

/** 이메일, 카카오 알림톡, 메시지 문구를 담는다. */
class ChannelMessages(

    /** 이메일 문구다. */

    private val email: NameText4 = NameText4(),

    /** 카카오 알림톡 문구다. */

    private val kakaoAlimtalk: NameText5 = NameText5(),

    /** 메시지 문구다. */

    private val message: NameText = NameText(),
)
