/*
 * Acts as the priority TextRes itself, while also holding high, low and medium level texts.
 */
package app.ui.text

import app.res.ResourceIds

class PriorityLabel(
    private val high: TextRes = TextRes(ResourceIds.priority_high),
    private val low: TextRes = TextRes(ResourceIds.priority_low),
    private val medium: TextRes = TextRes(ResourceIds.priority_medium),
) : TextRes(ResourceIds.priority)
