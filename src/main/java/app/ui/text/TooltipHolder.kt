/*
 * Keeps a private tooltip TextRes that defaults to the tooltipHolderTooltip resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipHolder(private val tooltip: TextRes = TextRes(ResourceIds.tooltipHolderTooltip))
