/*
 * For each collected string, copies it to the clipboard and then shows a toast on the activity, in
 * that order.
 */
package app.presentation.group

import android.content.Context
import androidx.activity.ComponentActivity
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class ToastCollector(private val activity: ComponentActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Clipboard.copyText(activity, value)
        Toast.show(activity)
    }
}

/*
 * Shows each error message string as a toast through ToastEmitter while collection runs.
 */
internal suspend fun ToastCollector(
  viewModel: GroupViewModel,
  context: Context,
) {
  viewModel.errorMessages.filterNotNull().collect(
    ToastEmitter(context = context)
  )
}
