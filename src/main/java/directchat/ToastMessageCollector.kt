/*
 * Collects strings, and for each one copies it to the clipboard and then shows a toast on the
 * activity.
 */
package directchat

import androidx.activity.ComponentActivity
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

class ToastMessageCollector internal constructor(private val context: ComponentActivity) : FlowCollector<String> {
    private suspend fun showToast(message: String) {
        // The copy runs first, so the toast is shown only after Clipboard.copy has returned.
        Clipboard.copyText(context, message)
        Toast.show(context)
    }

    override suspend fun emit(value: String) {
        showToast(value)
    }
}
