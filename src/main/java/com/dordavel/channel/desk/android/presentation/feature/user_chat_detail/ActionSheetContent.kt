/*
 * Renders FailCreatingNewUserChatDialog with a dismiss callback that is a DismissActionReference
 * remembered per controller, so dismissing it closes the dialog shown through that controller.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.userinfo.dialog.FailCreatingNewUserChatDialog
import dialog.DialogController

internal class ActionSheetContent(
    private val controller: DialogController
) {

    @Composable
    fun renderAction(onClose: () -> Unit) {
        FailCreatingNewUserChatDialog(
            onDismissRequest = remember(controller) { DismissActionReference(controller) }
        )
    }
}
