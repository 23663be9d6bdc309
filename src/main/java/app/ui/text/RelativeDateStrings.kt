/*
 * Holds private relative date texts: daysAgo and weeksAgo TextRes plus a nested TextStrings month.
 */
package app.ui.text

import app.res.ResourceIds

class RelativeDateStrings(
  private val daysAgo: TextRes = TextRes(ResourceIds.daysAgo),
  private val month: TextStrings = TextStrings(),
  private val weeksAgo: TextRes = TextRes(ResourceIds.weeksAgo)
)
