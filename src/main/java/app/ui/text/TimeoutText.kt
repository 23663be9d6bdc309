/*
 * Is itself a TextRes built from timeoutTextBase, and it also carries a separate timeout text
 * resource.
 */
package app.ui.text

import app.res.ResourceIds

class TimeoutText(
    val timeout: TextRes = TextRes(ResourceIds.timeoutTextTimeout)
) : TextRes(ResourceIds.timeoutTextBase)
