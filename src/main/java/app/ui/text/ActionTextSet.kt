/*
 * Bundles six action text resources, each defaulting to its own ResourceIds entry. Callers can
 * override any of them by named argument.
 */
package app.ui.text

import app.res.ResourceIds

class ActionTextSet(
    private val inquiry: TextRes = TextRes(ResourceIds.actionTextSetInquiry),
    private val introduceFeature: TextRes = TextRes(ResourceIds.actionTextSetIntroduceFeature),
    val recommend: TextRes = TextRes(ResourceIds.actionTextSetRecommend),
    val start: TextRes = TextRes(ResourceIds.actionTextSetStart),
    val title: TextRes = TextRes(ResourceIds.actionTextSetTitle),
    private val userCallTrial: TextRes = TextRes(ResourceIds.actionTextSetUserCallTrial)
)
