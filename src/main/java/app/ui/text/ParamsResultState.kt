/*
 * Pairs public params and result texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class ParamsResultState(
    val params: TextRes = TextRes(ResourceIds.paramsResultParams),
    val result: TextRes = TextRes(ResourceIds.paramsResultResult),
)
