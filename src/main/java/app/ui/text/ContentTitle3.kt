/*
 * Exposes public content and title TextRes values defaulting to f8, g8.
 */
package app.ui.text

import app.res.ResourceIds

class ContentTitle3(
  val content: TextRes = TextRes(ResourceIds.f8),
  val title: TextRes = TextRes(ResourceIds.g8)
)
