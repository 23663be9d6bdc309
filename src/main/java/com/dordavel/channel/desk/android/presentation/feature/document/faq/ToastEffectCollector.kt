/*
 * Turns one-off FAQ screen events into side effects. Each Event2 is unwrapped at most once, and a
 * copy-link effect copies its text to the clipboard, then shows a toast.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq

import android.content.Context
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector

class ToastEffectCollector<T : Any>(
    private val context: Context,
) : FlowCollector<Event2<T>> {

    override suspend fun emit(result: Event2<T>) {
        // An event that was already handled yields null and does nothing.
        result.getIfNotHandled()?.let { event ->
            when (val effect = event as FaqScreenEffect) {
                is FaqScreenEffect.CopyFaqLinkToClipboard -> {
                    Clipboard.copyText(
                        context = context,
                        text = effect.text,
                    )

                    Toast.show(context = context)
                }
            }
        }
    }
}
