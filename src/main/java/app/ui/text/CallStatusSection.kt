/*
 * Holds four call status labels (closed, missed, opened and snoozed) as TextRes defaults, plus a
 * nested alf group.
 */
package app.ui.text

import app.res.ResourceIds

data class CallStatusSection(
    val alf: TitleButtonDescription = TitleButtonDescription(),
    val closed: TextRes = TextRes(ResourceIds.callStatusClosed),
    val missed: TextRes = TextRes(ResourceIds.callStatusMissed),
    val opened: TextRes = TextRes(ResourceIds.callStatusOpened),
    val snoozed: TextRes = TextRes(ResourceIds.callStatusSnoozed),
)
