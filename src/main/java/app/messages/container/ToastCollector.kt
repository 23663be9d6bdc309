/*
 * Collects strings from a flow by copying each one to the clipboard, then shows a toast with the
 * copied-confirmation text if the copy succeeded, or an error toast if it did not.
 */
package app.messages.container

import androidx.activity.ComponentActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

class ToastCollector<T>(private val activity: ComponentActivity) : FlowCollector<String> {
    suspend fun showToast(text: String) {
        if (Clipboard.copyTextFromApp(text)) {
            Toast.showMessage(activity, Defaults.toastTexts().copiedMessage().resolveString(activity))
        } else {
            Toast.showError(activity)
        }
    }

    /**
     * Every collected value takes this same path, so each emission means one copy attempt and one
     * toast.
     */
    override suspend fun emit(value: String) {
        showToast(value)
    }
}
