/*
 * Holds one tooltip TextRes in a private property that is set at construction.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipText2(
    private val tooltip: TextRes = TextRes(id = ResourceIds.tooltip_text),
)
