/*
 * Shows a date-only picker dialog around a DateTimeView, seeded from timeMillis, and reports the
 * chosen day as epoch millis at midnight. The view is remembered per context, so it survives
 * recomposition, and it is reset whenever the input time changes. OK submits and then dismisses,
 * while Cancel only dismisses.
 */
package app.date.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.dialog.presets.showOkButton
import com.dordavel.channel.desk.android.component.custom.date_time.DateTimeView
import org.joda.time.DateTime

@Composable
fun DatePickerDialog(
    timeMillis: Long,
    onDismissRequest: () -> Unit,
    onSubmit: (Long) -> Unit,
) {
    val context = LocalContext.current
    val dateTimeView = remember(context) { DateTimeView(context).apply { setTimePickerVisibility(false) } }

    LaunchedEffect(dateTimeView, timeMillis) {
        dateTimeView.setContent(timeMillis)
    }

    ChannelDialog(
        onDismissRequest,
        content = { AndroidView(factory = { dateTimeView }) },
        buttons = {
            showCancelButton {
                onDismissRequest()
            }
            showOkButton {
                // withTime(0,0,0,0) truncates to midnight in the default time zone, so 14:30 on a
                // chosen day becomes 00:00 of that same day.
                val millis = DateTime(dateTimeView.getTimeMillis()).withTime(0,0,0,0).millis
                onSubmit(millis)
                onDismissRequest()
            }
        }
    )
}
