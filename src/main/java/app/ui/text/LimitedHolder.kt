/*
 * Exposes one limited text resource, defaulting to ResourceIds.limited when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class LimitedHolder(
    val limited: TextRes = TextRes(ResourceIds.limited)
)
