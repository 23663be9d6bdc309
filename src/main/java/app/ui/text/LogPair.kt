/*
 * Exposes two public TextRes values defaulting to ResourceIds.F5 and G5.
 */
package app.ui.text

import app.res.ResourceIds

class LogPair(
  val foldLog: TextRes = TextRes(ResourceIds.F5),
  val prevLog: TextRes = TextRes(ResourceIds.G5)
)
