/*
 * Pairs a ParamsResultState for the call with a header text, both defaulted when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class CallHeaderModel(
    val call: ParamsResultState = ParamsResultState(),
    val header: TextRes = TextRes(ResourceIds.callHeader)
)
