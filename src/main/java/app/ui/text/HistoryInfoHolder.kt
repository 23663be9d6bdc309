/*
 * Holds history and info string resources, each built from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class HistoryInfoHolder(
    val history: TextRes = TextRes(ResourceIds.historyInfoHistory),
    val info: TextRes = TextRes(ResourceIds.historyInfoInfo),
)
