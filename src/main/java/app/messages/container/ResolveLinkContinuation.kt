/*
 * Asks the view model to resolve a link, then switches to the main dispatcher. A resolved Link
 * goes to the message action handler, and a null result opens the raw link string through
 * IntentBuilder.
 */
package app.messages.container

import android.content.Context
import app.chat.action2.MessageActionHandler
import app.message.MessagesViewModel
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.model.deep_link.Link
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Opens the resolved deep link on the main thread, or falls back to opening the link itself.
suspend fun resolveLinkContinuation(vm: MessagesViewModel, deepLink: String?, link: String, nullableHandler: Ref.ObjectRef<MessageActionHandler?>, activity: Context) {
    vm.fetchLink(deepLink, link).let { deepLinkMeta: Link? ->
        withContext(Dispatchers.Main) {
            if (deepLinkMeta != null) {
                // The handler is read from the shared reference only at this point. If it is still
                // null when a Link arrives, the call throws instead of dropping the link.
                val handler = nullableHandler.element
                    ?: throw UninitializedPropertyAccessException("lateinit property handler has not been initialized")
                handler.openDeepLink(deepLinkMeta)
            } else {
                IntentBuilder.openUrl(activity, link)
            }
        }
    }
}
