/*
 * Pairs the error and success result texts, each defaulting to its key.
 */
package app.ui.text

import app.res.ResourceIds

data class ErrorSuccessTexts(
    val error: TextRes = TextRes(ResourceIds.resultError),
    val success: TextRes = TextRes(ResourceIds.resultSuccess),
)
