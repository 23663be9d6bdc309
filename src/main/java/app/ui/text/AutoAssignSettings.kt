/*
 * Holds one private TextRes for auto-assign, built by default from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class AutoAssignSettings(private val autoAssign: TextRes = TextRes(ResourceIds.autoAssign))
