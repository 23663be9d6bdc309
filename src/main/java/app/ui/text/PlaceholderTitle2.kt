package app.ui.text

import app.res.ResourceIds

/** 플레이스홀더와 제목 문구를 담는다. */
class PlaceholderTitle2(

    /** 플레이스홀더 문구를 반환한다. */

    val placehodler: TextRes = TextRes(ResourceIds.unapproved_fragment_placeholder),

    /** 제목 문구를 반환한다. */

    val title: TextRes = TextRes(ResourceIds.unapproved_fragment_title),
)
