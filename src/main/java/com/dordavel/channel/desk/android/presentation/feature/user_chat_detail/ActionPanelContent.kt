/*
 * Renders the invalid user schema dialog inside a DialogController host. One action only dismisses
 * the dialog. The other opens the store listing to update the app and then dismisses.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.userinfo.dialog.InvalidUserSchemaDialog
import dialog.DialogController
import app.util2.IntentUtils2 as IntentUtils

internal class ActionPanelContent(
    private val controller: DialogController,
    private val context: Context
) {

    private val closeAfterAction: (Context, DialogController) -> Unit = { ctx, dialogCtrl ->
        IntentUtils.openStoreListing(ctx)
        dialogCtrl.dismiss()
    }

    @Composable
    fun renderPanel(onClose: () -> Unit) {
        InvalidUserSchemaDialog(
            onDismissRequest = remember(controller) { DismissPanelReference(controller) },
            onUpdateButtonClick = with(context) {
                // The key on context and controller keeps one lambda across recompositions until
                // either changes; inside with(context), this is that context.
                remember(context, controller) { { closeAfterAction(this, controller) } }
            }
        )
    }
}
