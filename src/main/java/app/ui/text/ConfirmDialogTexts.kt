package app.ui.text

import app.res.ResourceIds

/** 확인 대화상자 문구를 담는다. */
class ConfirmDialogTexts(

    /** 확인 대화상자 설명 문구다. */

    private val description: TextRes = TextRes(ResourceIds.virtual_number_terminating_confirm_dialog_description),

    /** 취소 버튼 문구다. */

    private val negativeButton: TextRes = TextRes(ResourceIds.virtual_number_terminating_confirm_dialog_negative),

    /** 확인 버튼 문구다. */

    private val positiveButton: TextRes = TextRes(ResourceIds.virtual_number_terminating_confirm_dialog_positive),

    /** 확인 대화상자 제목 문구다. */

    private val title: TextRes = TextRes(ResourceIds.virtual_number_terminating_confirm_dialog_title),
)
