/*
 * Text resource with its own id for an operator's seat and status. Each nested entry defaults to
 * its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class OperatorSeatStatusText(
    val operatorSeat: TextRes = TextRes(ResourceIds.operatorSeatStatusOperatorSeat),
    val operatorStatus: TextRes = TextRes(ResourceIds.operatorSeatStatusOperatorStatus),
) : TextRes(ResourceIds.operatorSeatStatusText)
