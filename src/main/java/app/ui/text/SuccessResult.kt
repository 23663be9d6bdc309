/*
 * Is itself a TextRes for the successResult id and also carries a nested success TextRes.
 */
package app.ui.text

import app.res.ResourceIds

data class SuccessResult0(
    val success: TextRes = TextRes(ResourceIds.successResultSuccess),
) : TextRes(ResourceIds.successResult)
