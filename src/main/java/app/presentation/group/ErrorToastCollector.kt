/*
 * Copies each collected string to the clipboard and then shows a toast on the activity, matching
 * ToastCollector step for step.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

class ErrorToastCollector(private val activity: ComponentActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Clipboard.copyText(activity, value)
        Toast.show(activity)
    }
}
