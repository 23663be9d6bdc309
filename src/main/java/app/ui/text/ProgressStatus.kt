/*
 * Holds the end and in-progress texts, each built from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class ProgressStatus(
    val end: TextRes = TextRes(ResourceIds.progressEnd),
    val inProgress: TextRes = TextRes(ResourceIds.progressInProgress)
)
