/*
 * Holds one header string resource, defaulting to ResourceIds.cD.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText6(
  val header: TextRes = TextRes(ResourceIds.cD),
)
