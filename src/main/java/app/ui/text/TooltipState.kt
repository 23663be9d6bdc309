/*
 * Holds one tooltip text, a TextRes defaulting to ResourceIds.tooltipStateTooltip.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipState(
    private val tooltip: TextRes = TextRes(ResourceIds.tooltipStateTooltip)
)
