/*
 * RemoveAllHistory exposes one TextRes as removeAllHistorys, which defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class RemoveAllHistory(
        val removeAllHistorys: TextRes = TextRes(ResourceIds.removeAllHistoryText)
)
