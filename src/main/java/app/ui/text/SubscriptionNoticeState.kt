package app.ui.text

import app.res.ResourceIds

class SubscriptionNoticeState(
    private val commingSoon: TextRes = TextRes(ResourceIds.subscriptionComingSoon),
    private val needSubscribe: TextRes = TextRes(ResourceIds.needSubscribe),
)
