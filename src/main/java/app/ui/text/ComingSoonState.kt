package app.ui.text

import app.res.ResourceIds

/**
 * Keeps the private commingSoon and needSubscribe labels, each with its own default resource id.
 */
class ComingSoonState(
    private val commingSoon: TextRes = TextRes(ResourceIds.Qq),
    private val needSubscribe: TextRes = TextRes(ResourceIds.Rq)
)
