/*
 * Suspends while collecting pendingMessageIdFlow, copying each emitted string and showing a toast.
 */
package directchat

import androidx.activity.ComponentActivity

suspend fun DirectChatViewModel.showToastMessage(context: ComponentActivity) {
    pendingMessageIdFlow.collect(ToastMessageCollector(context))
}
