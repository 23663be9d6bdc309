/*
 * Forwards the context to the view model's observeMemberToast from inside this suspending effect.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.meetContextEffect(viewModel: MeetViewModel, context: Context) {
    viewModel.observeMemberToast(context)
}
