package app.ui.text

import app.res.ResourceIds

/** 번역 되돌리기 문구를 담는다. */
class RevertTranslateText(

    /** 번역 되돌리기 문구를 반환한다. */
    val revertTranslate: TextRes = TextRes(ResourceIds.ChatRoom_Container_Message_Translate_Menu_Revert),
)
