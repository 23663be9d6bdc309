/*
 * Exposes one date text resource, defaulting to ResourceIds.date when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class DateHolder(
    val date: TextRes = TextRes(ResourceIds.date)
)
