/*
 * Exposes one public TextRes, defaulting to ResourceIds.Qt, as header.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText9(
  val header: TextRes = TextRes(ResourceIds.Qt)
)
