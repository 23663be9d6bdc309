/*
 * Holds a private tooltip text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipText3(
    private val tooltip: TextRes = TextRes(ResourceIds.tooltipText3Tooltip),
)
