package app.ui.text

import app.res.ResourceIds

/** 모달과 플레이스홀더 문구를 담는다. */
class ModalPlaceholder2(

    /** 모달 문구를 반환한다. */
    val modal: TitleLabel16 = TitleLabel16(),

    /** 플레이스홀더 문구다. */

    private val placeholder: TextRes = TextRes(ResourceIds.dayoffs_group_member_empty_placeholder),
)
