/*
 * Publishes a title TextRes that falls back to ResourceIds.xu.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel13(
  val title: TextRes = TextRes(ResourceIds.xu)
)
