/*
 * Suspends while collecting chatLinkFlow, copying each emitted string and showing a toast.
 */
package directchat

import androidx.activity.ComponentActivity

suspend fun DirectChatViewModel.showErrorToast(context: ComponentActivity) {
    chatLinkFlow.collect(ErrorToastCollector(context))
}
