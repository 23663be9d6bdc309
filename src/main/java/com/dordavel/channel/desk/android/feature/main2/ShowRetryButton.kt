/*
 * Shows a server error dialog whose retry asks the activity's view model to retry.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.Composable

@Composable
fun showRetryButton(onDismissRequest: () -> Unit, activity: MainActivity) {
    ServerErrorDialog(
        onRetry = { activity.mainViewModel.retry() }, onDismissRequest = onDismissRequest
    )
}
