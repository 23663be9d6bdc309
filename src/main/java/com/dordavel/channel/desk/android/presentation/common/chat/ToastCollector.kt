/*
 * Shows a toast in the given context for each emitted chat state that carries toast text.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import app.chat.state.ToastMessage
import app.chat.state.ToastString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Toast flow collector.
 */
internal class ToastCollector(private val context: Context) : FlowCollector<ToastMessage> {
    override suspend fun emit(value: ToastMessage) {
        // Only ToastString values show a toast. Any other ToastMessage is passed over without error.
        when (value) {
            is ToastString -> {
                Toast.show(context, value.text)
            }
        }
    }
}
