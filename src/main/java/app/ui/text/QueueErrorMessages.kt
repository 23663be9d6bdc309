/*
 * A text resource with its own id that also holds three private queue error texts: queue exceeded,
 * no operator and not in operation. Each defaults to its own resource id and is created anew per
 * instance.
 */
package app.ui.text

import app.res.ResourceIds

class QueueErrorMessages(
    private val exceededQueue: TextRes = TextRes(ResourceIds.queueErrorMessagesExceededQueue),
    private val noOperator: TextRes = TextRes(ResourceIds.queueErrorMessagesNoOperator),
    private val notInOperation: TextRes = TextRes(ResourceIds.queueErrorMessagesNotInOperation)
) : TextRes(ResourceIds.queueErrorMessages)
