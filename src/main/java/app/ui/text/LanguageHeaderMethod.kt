package app.ui.text

import app.res.ResourceIds

/** 제외 언어, 헤더, 방식 문구를 담는다. */
class LanguageHeaderMethod(

    /** 제외 언어 문구를 반환한다. */
    val exceptedLanguages: TextRes = TextRes(ResourceIds.whitelabel_excepted_manager_languages_description),

    /** 헤더 문구를 반환한다. */
    val header: TextRes = TextRes(ResourceIds.whitelabel_manager_auto_language_header),

    /** 방식 문구를 반환한다. */
    val method: AutoManualText2 = AutoManualText2(),
)
