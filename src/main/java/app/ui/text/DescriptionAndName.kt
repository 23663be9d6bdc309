package app.ui.text

/** 설명과 이름 문구를 담는다. */
class DescriptionAndName(

    /** 설명 문구를 반환한다. */
    val description: CallQualityTexts = CallQualityTexts(),

    /** 이름 문구를 반환한다. */
    val name: CallQualityState = CallQualityState(),
)
