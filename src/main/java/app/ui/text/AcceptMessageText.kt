/*
 * Pairs accept and message text resources, each defaulting to a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class AcceptMessageText(
    private val accept: TextRes = TextRes(ResourceIds.acceptLabel),
    private val message: TextRes = TextRes(ResourceIds.acceptMessage)
)
