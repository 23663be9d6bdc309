package app.ui.text

import app.res.ResourceIds

/**
 * Plain class, not a data class, so instances compare by identity.
 */
class HeaderState(
  val header: TextRes = TextRes(ResourceIds.headerStateHeader),
)
