/*
 * Holds the text for a call's ended, in-progress and missed statuses, each defaulting to its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class CallStatusOption(
    public val ended: TextRes = TextRes(ResourceIds.callStatusEnded),
    public val inProgress: TextRes = TextRes(ResourceIds.callStatusInProgress),
    public val missed: TextRes = TextRes(ResourceIds.callStatusMissed),
)
