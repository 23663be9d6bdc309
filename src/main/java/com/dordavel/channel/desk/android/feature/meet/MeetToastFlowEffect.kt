/*
 * Suspends while collecting the view model's copyLinks flow, copying each link and showing a toast
 * through MeetToastCollector.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.meetToastFlowEffect(
    viewModel: MeetViewModel,
    context: Context
) {
    viewModel.copyLinks.collect(MeetToastCollector(context))
}
