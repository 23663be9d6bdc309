package app.ui.text

import app.res.ResourceIds

/**
 * Holds one private title string resource, defaulting to ResourceIds.k4.
 */
class TitleOnly3(
  private val title: TextRes = TextRes(ResourceIds.k4),
)
