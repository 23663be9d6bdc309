/*
 * Opens an action dialog through the dialog controller for each emitted event that has not been
 * handled yet. The dialog body is a ChatActionDialogContent that holds the context and the two
 * strings.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import dialog.DialogController
import app.error.Event2 as Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Result flow collector that shows the action dialog for each unhandled event.
 */
class ChatResultCollector<T>(
    private val dialogController: DialogController,
    private val context: Context,
    private val first: String,
    private val second: String,
): FlowCollector<Event<T>> {

    override suspend fun emit(value: Event<T>) {
        // Reading ifNotHandled yields null for an event that is already handled, so no dialog is
        // shown for it.
        val content = value.ifNotHandled
        if (content != null) {
            // A new composable lambda instance is built for each event shown, under the same key
            // that ChatActionDialogContent uses for its trace.
            val lambdaBase = composableLambdaInstance(909330279, true, ChatActionDialogContent(context, first, second))
            dialogController.showWithContent { dismiss -> lambdaBase(dismiss, currentComposer, 0) }
        }
    }
}
