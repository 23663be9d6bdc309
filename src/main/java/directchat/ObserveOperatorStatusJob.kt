/*
 * Suspends while collecting operatorStatusFlow, showing each new operator status on the context.
 */
package directchat

import android.content.Context

suspend fun DirectChatViewModel.observeOperatorStatus(context: Context) {
    operatorStatusFlow.collect(OperatorStatusCollector(context))
}
