/*
 * Holds one private switch text built from the switch label resource by default.
 */
package app.ui.text

import app.res.ResourceIds

class SwitchText(private val switch: TextRes = TextRes(ResourceIds.switchLabel))
