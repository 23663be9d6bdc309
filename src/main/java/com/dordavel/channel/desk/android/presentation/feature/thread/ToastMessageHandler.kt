/*
 * Maps a ThreadToastMessage to its translated text and shows that text as a plain toast on the
 * activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import channel.thread.ThreadActionResult as ThreadToastMessage
import app.ui.text.Translations
import app.ui.text.resolveString as translateText

class ToastMessageHandler(private val activity: ComponentActivity) {
    suspend operator fun invoke(state: ThreadToastMessage) {
        // Because the when is used as an expression, it must cover every ThreadToastMessage case,
        // so a new case needs its own branch here.
        val message = when (state) {
            ThreadToastMessage.JoinThreadSuccess ->
                translateText(Translations.thread.toast.joined.message, activity)

            ThreadToastMessage.LeaveThreadSuccess ->
                translateText(Translations.thread.toast.left.message, activity)
        }
        Toast.show(activity, message)
    }
}
