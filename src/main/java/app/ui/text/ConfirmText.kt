/*
 * Exposes one confirm text resource, defaulting to ResourceIds.confirm when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmText(
    val confirm : TextRes = TextRes(ResourceIds.confirm)
)
