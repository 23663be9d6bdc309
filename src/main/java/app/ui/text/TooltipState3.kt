/*
 * Holds one private tooltip text, which defaults to the tooltip resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipState3(
    private val tooltip: TextRes = TextRes(ResourceIds.tooltip)
)
