package app.ui.text

import app.res.ResourceIds

/**
 * Holds a private tooltip text that defaults to the info tooltip resource, a different id from the
 * plain tooltip resource.
 */
class InfoTooltipState(
    private val tooltip: TextRes = TextRes(ResourceIds.infoTooltip)
)
