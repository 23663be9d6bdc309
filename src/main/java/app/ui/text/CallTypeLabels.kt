package app.ui.text

import app.res.ResourceIds

/**
 * Keeps five private TextRes labels, such as chat or waiting, each defaulting to its own
 * ResourceIds constant. They can be set only through the constructor.
 */
class CallTypeLabels(
    private val call: TextRes = TextRes(ResourceIds.callTypeCall),
    private val chat: TextRes = TextRes(ResourceIds.callTypeChat),
    private val meet: TextRes = TextRes(ResourceIds.callTypeMeet),
    private val postCall: TextRes = TextRes(ResourceIds.callTypePostCall),
    private val waiting: TextRes = TextRes(ResourceIds.callTypeWaiting),
)
