/*
 * Wraps the single leave label, which defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class LeaveState(
    val leave: TextRes = TextRes(ResourceIds.leave)
)
