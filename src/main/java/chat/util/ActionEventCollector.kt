/*
 * Maps each Action2 value emitted by the handler to one visible effect, running in the collecting
 * coroutine. At most one WAM sheet is open at a time. The shared MutableState stores each new
 * sheet and is the handle that Close and later Wam results use to dismiss it.
 */
package chat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.resources.ResourceIdsB
import chat.command.Action2
import chat.command.Failure
import chat.command.Web
import chat.command.Wam
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import filechooser.FileChooser
import io.channel.desk.android.domain.model.WamEvent
import kotlinx.coroutines.flow.FlowCollector
import app.web.WebPageBuilder
import wam.ui.WamControllerSheet

/** Turns each handled action result into its UI effect (toast, WAM sheet, web page or chat callback). */
internal class ActionEventCollector(
    private val context: Context,
    private val fileChooser: FileChooser,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val onWamEventReceive: (WamEvent, String) -> Unit,
    private val activity: Activity?,
    private val onChatAction: ((Action2.ChatAction2) -> Unit)?,
    private val wamChooserRef: MutableState<WamControllerSheet?>
) : FlowCollector<Action2> {

    override suspend fun emit(actionHandleResult: Action2) {
        when (actionHandleResult) {
            is Action2.Close -> wamChooserRef.value?.dismiss()
            is Failure -> {
                // Request-style causes share one generic failure text, InboxMessaging shows the
                // message carried by the failure as it is, and Default uses a general error text;
                // every branch ends in the same toast.
                val message = when (actionHandleResult.cause) {
                    Action2.Cause.Message, Action2.Cause.Input, Action2.Cause.WamEvent -> resolveString(
                        Defaults.instance.actionResult().failure().request().message(),
                        context
                    )

                    Action2.Cause.InboxMessaging -> actionHandleResult.message
                    Action2.Cause.Default -> resolveString(
                        Defaults.instance.common().errorOccurred().message(),
                        context
                    )
                }
                Toast.show(context, message, Toast.ResourceIcon(ResourceIdsB.idBlockLowerG1))
            }
            is Wam -> {
                val wamController = WamControllerSheet(
                    context = context,
                    appId = actionHandleResult.appId,
                    wamDataRequestBody = actionHandleResult.wamDataRequestBody,
                    webViewAttachmentModule = fileChooser,
                    activityResultLauncher = launcher,
                    onWamEventReceive = onWamEventReceive
                )
                // Dismiss any sheet still open before replacing the reference, otherwise the old
                // sheet would stay on screen with no handle left to close it.
                wamChooserRef.value?.dismiss()
                wamChooserRef.value = wamController
                wamController.show()
            }
            is Web -> {
                // When no activity was found for the context, the web page is not opened and
                // nothing else happens.
                activity?.let {
                    WebPageBuilder(it).url(actionHandleResult.url).show()
                }
            }
            is Action2.ChatAction2 -> {
                // Without a callback, chat actions are dropped.
                onChatAction?.invoke(actionHandleResult)
            }
        }
    }
}
