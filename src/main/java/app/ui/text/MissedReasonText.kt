/*
 * Holds the text for a missed reason, which defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MissedReasonText(
    val missedReason: TextRes = TextRes(ResourceIds.missedReasonTextMissedReason)
)
