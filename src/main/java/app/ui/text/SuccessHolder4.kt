/*
 * Exposes one success text reference, defaulting to the success resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessHolder4(
    val success: TextRes = TextRes(ResourceIds.success)
)
