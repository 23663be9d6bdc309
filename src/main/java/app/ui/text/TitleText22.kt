/*
 * Keeps a private TextRes defaulting to ResourceIds.ts as its title.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText22(
  private val title: TextRes = TextRes(ResourceIds.ts)
)
