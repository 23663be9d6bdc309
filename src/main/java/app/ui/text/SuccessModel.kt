/*
 * Holds one success text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessModel(
    val success: TextRes = TextRes(ResourceIds.success)
)
