package app.ui.text

import app.res.ResourceIds

/** 참조 문서 문구를 담는다. */
class ReferenceDocument(

    /** 문서 문구다. */

    private val document: TextRes = TextRes(ResourceIds.ai_customer_editor_reference_document),

    /** 매칭된 질문 문구다. */

    private val matchedQuestion: TextRes = TextRes(ResourceIds.ai_customer_editor_reference_matched_question),

    /** 참조 답변 문구다. */

    private val referenceAnswer: TitleSection = TitleSection(),

    /** 출처 문구를 반환한다. */
    val source: TextRes = TextRes(ResourceIds.ai_customer_editor_reference_source),

    /** 알 수 없는 참조 문구를 반환한다. */
    val unknownReference: TextRes = TextRes(ResourceIds.ai_customer_editor_reference_unknown),
)
