/*
 * Keeps one private tooltip TextRes, which defaults to tooltipTooltip.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipModel(private val tooltip: TextRes = TextRes(ResourceIds.tooltipTooltip))
