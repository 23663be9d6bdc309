/*
 * Holds a private TextRes whose default is ResourceIds.nB, set only via constructor.
 */
package app.ui.text

import app.res.ResourceIds

class MeetAlertDevice(
  private val meetAlertDevice: TextRes = TextRes(ResourceIds.nB)
)
