/*
 * Holds a private title TextRes that defaults to ResourceIds.h1.
 */
package app.ui.text

import app.res.ResourceIds

class HeadingTitle(
  private val title: TextRes = TextRes(ResourceIds.h1)
)
