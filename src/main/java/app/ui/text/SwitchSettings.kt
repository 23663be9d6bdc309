/*
 * Keeps one private TextRes, switch, which defaults to the ResourceIds.switchLabel resource.
 */
package app.ui.text

import app.res.ResourceIds

class SwitchSettings(
    private val switch: TextRes = TextRes(ResourceIds.switchLabel)
)
