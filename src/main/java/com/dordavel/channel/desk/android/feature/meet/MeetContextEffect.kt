/*
 * Forwards the view model and context to observeMemberToast from inside this suspending effect.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.meetContextEffect(viewModel: MeetViewModel, context: Context) {
    observeMemberToast(viewModel, context)
}
