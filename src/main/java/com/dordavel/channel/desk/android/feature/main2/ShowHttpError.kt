/*
 * Shows an HTTP error dialog whose retry action asks the activity's view model to retry.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.Composable
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError

@Composable
fun showHttpError(
    onDismissRequest: () -> Unit, error: ChannelError, activity: MainActivity
) {
    // The error is cast to HttpError, so callers must pass one; any other ChannelError throws
    // here.
    HttpErrorDialog(
        error = error as HttpError, onDismissRequest = onDismissRequest
    ) {
        activity.mainViewModel.retry()
    }
}
