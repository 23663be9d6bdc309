package app.ui.text

import app.res.ResourceIds

/** 알림 옵션 문구를 담는다. */
class NotificationFilterOptions(

    /** 전체 활동 옵션 문구를 반환한다. */
    val allActivity: DescriptionOnly4 = DescriptionOnly4(),

    /** 사용자 지정 옵션 문구를 반환한다. */
    val custom: ShortDescriptionState = ShortDescriptionState(),

    /** 기본 옵션 문구를 반환한다. */
    val default: DescriptionLabel8 = DescriptionLabel8(),

    /** 헤더 문구다. */

    private val header: TextRes = TextRes(ResourceIds.Block_Title),

    /** 없음 옵션 문구를 반환한다. */
    val none: DescriptionText3 = DescriptionText3(),

    /** 항목이 없을 때의 문구다. */

    private val nothing: TextRes = TextRes(ResourceIds.Nothing_Title),

    /** 중요 항목만 받는 옵션 문구를 반환한다. */
    val onlyImportant: DescriptionOnly = DescriptionOnly(),

    /** 이메일로 사용자 채팅 열기 문구다. */

    private val openUserChatViaEmail: TitleLabel3 = TitleLabel3(),
)
