/*
 * Provides away and operating status strings plus a nested LimitedHolder toast group.
 */
package app.ui.text

import app.res.ResourceIds

class StatusMessages(
  val away: TextRes = TextRes(ResourceIds.m2),
  val operating: TextRes = TextRes(ResourceIds.n2),

  val toast: LimitedHolder = LimitedHolder(),
)
