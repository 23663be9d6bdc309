/*
 * Is a text resource itself and also nests a separate reset text.
 */
package app.ui.text

import app.res.ResourceIds

class ResetText(
    val reset: TextRes = TextRes(
        ResourceIds.resetTextReset
    )
) : TextRes(
    ResourceIds.resetText
)
