package app.ui.text

/** 주관식 입력과 패널 문구를 담는다. */
class OpenFieldPanel(

    /** 주관식 입력 문구다. */

    private val openField: LabelText3 = LabelText3(),

    /** 패널 문구를 반환한다. */
    val panel: OpenFieldHolder = OpenFieldHolder(),
)
