package app.ui.text

import app.res.ResourceIds

/**
 * Holds one title string resource, defaulting to ResourceIds.Fd.
 */
class TitleText11(
  val title: TextRes = TextRes(ResourceIds.Fd),
)
