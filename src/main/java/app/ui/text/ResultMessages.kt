/*
 * Success and error messages: the error is a MaxCountText group, and the success text is private.
 */
package app.ui.text

import app.res.ResourceIds

class ResultMessages(
    val error: MaxCountText = MaxCountText(),
    private val success: TextRes = TextRes(ResourceIds.resultMessagesSuccess)
)
