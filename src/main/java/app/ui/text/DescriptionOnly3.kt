package app.ui.text

import app.res.ResourceIds

/** 설명 문구를 담는다. */
class DescriptionOnly3(

    /** 설명 문구를 반환한다. */
    val description: TextRes = TextRes(ResourceIds.ai_customer_editor_information),
)
