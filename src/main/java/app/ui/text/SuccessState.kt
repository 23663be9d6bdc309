/*
 * Holds one public success text, defaulting to its own resource id entry.
 */
package app.ui.text

import app.res.ResourceIds

data class SuccessState(
    val success: TextRes = TextRes(ResourceIds.successStateSuccess)
)
