/*
 * Holds three private text resources named first, second and third, each defaulting to its own
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TripleText(
    private val first: TextRes =
        TextRes(
            id = ResourceIds.ta,
        ),
    private val second: TextRes =
        TextRes(
            id = ResourceIds.ua,
        ),
    private val third: TextRes =
        TextRes(
            id = ResourceIds.va,
        ),
)
