/*
 * Suspends while collecting focusedMessageFlow, copying each emitted string and showing a toast.
 */
package directchat

import androidx.activity.ComponentActivity

suspend fun DirectChatViewModel.showErrorToast(context: ComponentActivity) {
    focusedMessageFlow.collect(ErrorToastCollector(context))
}
