/*
 * Turns each effect emitted by the view model into a single UI action: finishing the activity,
 * showing a toast, queueing a dialog, or launching tag creation. The context, dialog queue, ids
 * and launcher all come from the screen's first composition and are never replaced.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.ui.dialog.MondrianDialog
import app.extensions.findActivity
import app.resources.IconResources
import kotlinx.coroutines.flow.FlowCollector
import com.dordavel.channel.desk.android.feature.apply_user_tag.ApplyChatTagFrom
import createusertag.CreateUserTagLauncher
import dialog2.DialogQueue
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

internal class UserTagEffectCollector(
    private val context: Context,
    private val dialogQueue: DialogQueue,
    private val channelId: String,
    private val managerId: String,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : FlowCollector<ApplyChatTagFrom> {
    override suspend fun emit(value: ApplyChatTagFrom) {
        when (value) {
            ApplyChatTagFrom.Dismissed -> {
                // If the context does not lead to an activity, Close does nothing.
                val activity = context.findActivity() ?: return
                activity.finish()
            }

            ApplyChatTagFrom.Unknown -> {
                // The value 20 is formatted into the translated message before the toast is shown.
                Toast.show(
                    context,
                    String.format(
                        Defaults.obteDex.limitToast.message.resolveString(context),
                        20
                    ),
                    Toast.ResourceIcon(
                        IconResources.limitToastIcon
                    )
                )
            }

            ApplyChatTagFrom.Empty -> {
                // The dialog is added to the screen's shared queue rather than shown directly.
                dialogQueue.enqueue(
                    MondrianDialog(context)
                        .setTitleText(Defaults.obteDex.dialog.title.resolveString(context))
                        .setDescription(Defaults.obteDex.dialog.description.resolveString(context))
                        .addAction(MondrianDialog.DialogAction.Ok)
                )
            }

            is ApplyChatTagFrom.MoveCreateChatTagActivity -> {
                // The launched activity gets the effect's tag, and its result returns through the
                // launcher to handleCreateTagResult.
                CreateUserTagLauncher.launch(context, channelId, managerId).start(
                    launcher,
                    value.tag
                )
            }
        }
    }
}
