/*
 * Suspends for as long as the view model's actions flow runs, handing every event to a
 * MeetServiceStarter bound to the activity.
 */
package com.dordavel.channel.desk.android.feature.meet

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.serviceLaunchContinuation(
    viewModel: MeetViewModel,
    context: ComponentActivity,
) {
    viewModel.actions
        .collect(MeetServiceStarter(context))
}
