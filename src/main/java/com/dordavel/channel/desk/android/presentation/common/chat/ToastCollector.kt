/*
 * Shows a toast in the given context for each emitted chat state that carries toast text.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import app.chat.state.ChatState
import app.chat.state.ToastString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Toast flow collector.
 */
internal class ToastCollector(private val context: Context) : FlowCollector<ChatState> {
    override suspend fun emit(value: ChatState) {
        // Only ToastString values show a toast. Any other ChatState is passed over without error.
        when (value) {
            is ToastString -> {
                Toast.show(context, value.text)
            }
        }
    }
}
