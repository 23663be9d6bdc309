package app.ui.text

/** 없음 선택 문구를 담는다. */
class NoneChoiceHolder(

    /** 없음 선택 문구다. */

    private val none: TitleAlt = TitleAlt(),
)
