/*
 * Wraps a single tooltip text, which defaults to the chat navigation tooltip resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipState2(
    private val tooltip: TextRes = TextRes(ResourceIds.chatNavigationTooltip),
)
