/*
 * Holds one private title string resource, defaulting to ResourceIds.Et.
 */
package app.ui.text

import app.res.ResourceIds

class TitleConfig(
  private val title: TextRes = TextRes(ResourceIds.Et),
)
