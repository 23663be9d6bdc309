/*
 * Composable that connects a command handler's stream of action results to UI effects for as long
 * as it stays in composition. It remembers a file chooser and a holder for the open WAM sheet
 * across recompositions. It also registers an activity-result launcher that hands results back to
 * that chooser. It then collects the handler's state in a LaunchedEffect through
 * ActionEventCollector, which gets all of these objects.
 */
package chat.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.command.CommandHandler
import app.extensions.findActivity
import chat.command.Action2
import filechooser.FileChooser
import io.channel.desk.android.domain.model.WamEvent
import wam.ui.WamControllerSheet

@Composable
fun ResolveActionHandledSideEffect(
    actionHandleResultDelegate: CommandHandler,
    onWamEventReceive: (WamEvent, String) -> Unit,
    onChatAction: ((Action2.ChatAction2) -> Unit)? = null,
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Holds the sheet currently on screen so a later result can dismiss or replace it; it is
    // remembered so the reference survives recomposition.
    val wamChooserRef: MutableState<WamControllerSheet?> = remember { mutableStateOf(null) }
    val fileChooser = remember { FileChooser() }
    // Results of activities started through this launcher go to the same chooser instance that the
    // collector passes to the WAM sheet, so the chooser can finish a pending pick.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        fileChooser.onLegacyActivityResult(
            result.resultCode,
            result.data
        )
    }

    // Keyed on Unit, the collection starts once on entering composition and is cancelled when the
    // composable leaves; later changes to the parameters do not restart it, so the collector keeps
    // the values captured first.
    LaunchedEffect(Unit) {
        actionHandleResultDelegate.observeState().collect(
            ActionEventCollector(context, fileChooser, launcher, onWamEventReceive, activity, onChatAction, wamChooserRef)
        )
    }
}
