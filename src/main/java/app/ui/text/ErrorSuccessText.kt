/*
 * Pairs an error text and a success text, defaulting to ED and FD.
 */
package app.ui.text

import app.res.ResourceIds

class ErrorSuccessText(
    private val error: TextRes = TextRes(ResourceIds.ED),
    val success: TextRes = TextRes(ResourceIds.FD)
)
