/*
 * Is itself a TextRes for ResourceIds.Po, privately nesting one for ResourceIds.Qo.
 */
package app.ui.text

import app.res.ResourceIds

class SilentNotice(
  private val silent: TextRes = TextRes(ResourceIds.Qo),
): TextRes(ResourceIds.Po)
