/*
 * Holds four private status label texts (canceled, draft, sent and waiting), each built by default
 * from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class StatusLabels(
    private val canceled: TextRes = TextRes(ResourceIds.statusLabelsCanceled),
    private val draft: TextRes = TextRes(ResourceIds.statusLabelsDraft),
    private val sent: TextRes = TextRes(ResourceIds.statusLabelsSent),
    private val waiting: TextRes = TextRes(ResourceIds.statusLabelsWaiting)
)
