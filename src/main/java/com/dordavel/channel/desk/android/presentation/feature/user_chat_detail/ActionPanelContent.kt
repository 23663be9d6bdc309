/*
 * Renders the invalid user schema dialog inside a DialogController host. One action only dismisses
 * the dialog. The other calls IntentUtils.startUpdateUser with the context and then dismisses.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.userinfo.dialog.InvalidUserSchemaDialog
import dialog.DialogController
import util.IntentUtils

internal class ActionPanelContent(
    private val controller: DialogController,
    private val context: Context
) {

    private val closeAfterAction: (Context, DialogController) -> Unit = { ctx, dialogCtrl ->
        IntentUtils.startUpdateUser(ctx)
        dialogCtrl.dismiss()
    }

    @Composable
    fun renderPanel(onClose: () -> Unit) {
        InvalidUserSchemaDialog(
            onUpdate = remember(controller) { DismissPanelReference(controller) },
            onUpdateUser = with(context) {
                // The key on context and controller keeps one lambda across recompositions until
                // either changes; inside with(context), this is that context.
                remember(context, controller) { { closeAfterAction(this, controller) } }
            }
        )
    }
}
