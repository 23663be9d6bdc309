/*
 * Holds four time-range labels built from ResourceIds; only today is public, while the 30-day,
 * 7-day and yesterday labels stay private.
 */
package app.ui.text

import app.res.ResourceIds

class RecentActivityStrings(
	private val recent30: TextRes = TextRes(ResourceIds.recent30),
	private val recent7: TextRes = TextRes(ResourceIds.recent7),
	val today: TextRes = TextRes(ResourceIds.today),
	private val yesterday: TextRes = TextRes(ResourceIds.yesterday)
)
