/*
 * Suspends while collecting the view model's meet state, routing each payload through a
 * MeetDialogCollector so a finish event can show an error dialog before calling back.
 */
package com.dordavel.channel.desk.android.feature.meet

import com.dordavel.channel.desk.android.enumerate.Animation
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.meetDialogFlowEffect(
    viewModel: MeetViewModel,
    dialogController: DialogController,
    callback: (Animation?) -> Unit
) {
    viewModel.meetState.collect(MeetDialogCollector(dialogController, callback))
}
