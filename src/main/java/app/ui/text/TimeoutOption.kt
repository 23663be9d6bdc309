/*
 * Holds the timeout label and the text for the off option, each keyed by its own id.
 */
package app.ui.text

import app.res.ResourceIds

class TimeoutOption(
    val optionOff: TextRes = TextRes(ResourceIds.timeoutOptionOptionOff),
    val timeout: TextRes = TextRes(ResourceIds.timeoutOptionTimeout)
)
