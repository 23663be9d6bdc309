/*
 * Exposes one success message as a TextRes built from its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessText(
    val success: TextRes = TextRes(ResourceIds.successMessage)
)
