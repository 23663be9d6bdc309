/*
 * Bundles five call-number TextRes values, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * The private buttonCall cannot be read outside the class, but it still counts in equals,
 * hashCode, toString and copy.
 */
data class CallNumberSet(
    val anotherCallNumber: TextRes = TextRes(ResourceIds.callNumberSetAnotherCallNumber),
    private val buttonCall: TextRes = TextRes(ResourceIds.callNumberSetButtonCall),
    val currentCallNumber: TextRes = TextRes(ResourceIds.callNumberSetCurrentCallNumber),
    val latestUsedCallNumber: TextRes = TextRes(ResourceIds.callNumberSetLatestUsedCallNumber),
    val title: TextRes = TextRes(ResourceIds.callNumberSetTitle),
)
