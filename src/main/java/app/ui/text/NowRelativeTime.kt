/*
 * Holds the "now" text resource plus a nested BeforeText group for relative times.
 */
package app.ui.text

import app.res.ResourceIds

data class NowRelativeTime(
  val now: TextRes = TextRes(ResourceIds.nowRelativeTimeNow),
  val relative: BeforeText = BeforeText(),
)
