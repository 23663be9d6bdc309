/*
 * Holds recent-status text and its title, both defaulting to ResourceIds entries.
 */
package app.ui.text

import app.res.ResourceIds

class RecentStatusTitle(
    private val recentStatus: TextRes = TextRes(ResourceIds.recentStatus),
    val title: TextRes = TextRes(ResourceIds.recentStatusTitle)
)
