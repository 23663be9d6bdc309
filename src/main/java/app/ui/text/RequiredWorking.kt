/*
 * Pairs the required and working string resources, both TextRes values with defaults.
 */
package app.ui.text

import app.res.ResourceIds

class RequiredWorking(
  val required: TextRes = TextRes(ResourceIds.hc),
  val working: TextRes = TextRes(ResourceIds.ic),
)
