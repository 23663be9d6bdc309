/*
 * Is a TextRes for ResourceIds.awayOperating that also carries separate away and operating TextRes
 * values.
 */
package app.ui.text

import app.res.ResourceIds

class AwayOperatingStrings(
	val away: TextRes = TextRes(ResourceIds.away),
	val operating: TextRes = TextRes(ResourceIds.operating)
) : TextRes(ResourceIds.awayOperating)
