package app.ui.text

/** 기본 통화 번호가 비어 있을 때의 문구를 담는다. */
class CallNumberHolder2(

    /** 기본 통화 번호가 비어 있을 때의 문구를 반환한다. */
    val emptyDefaultCallNumber: DialogText4 = DialogText4(),
)
