/*
 * Holds one private tooltip resource keyed by ResourceIds.tooltipMessage instead.
 */
package app.ui.text

import app.res.ResourceIds

data class TooltipMessage(
    private val tooltip: TextRes = TextRes(ResourceIds.tooltipMessage)
)
