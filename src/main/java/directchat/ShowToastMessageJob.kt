/*
 * Suspends while collecting teamChatMeetLinks, copying each emitted string and showing a toast.
 */
package directchat

import androidx.activity.ComponentActivity

suspend fun DirectChatViewModel.showToastMessage(context: ComponentActivity) {
    teamChatMeetLinks.collect(ToastMessageCollector(context))
}
