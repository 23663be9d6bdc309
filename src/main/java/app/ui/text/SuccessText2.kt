/*
 * Exposes one success text, taken by default from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessText2(
    val success: TextRes = TextRes(ResourceIds.successText2Success)
)
