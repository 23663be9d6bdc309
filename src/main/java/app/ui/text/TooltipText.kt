/*
 * Holds one private tooltip resource keyed by ResourceIds.tooltipText.
 */
package app.ui.text

import app.res.ResourceIds

data class TooltipText(
    private val tooltip: TextRes = TextRes(ResourceIds.tooltipText)
)
