/*
 * Keeps a private TextRes defaulting to ResourceIds.a2 for its description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText19(
  private val desc: TextRes = TextRes(ResourceIds.a2)
)
