/*
 * Forwards the view model and context to collectGuestToast from inside this suspending effect.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.meetSecondaryContextEffect(viewModel: MeetViewModel, context: Context) {
    collectGuestToast(viewModel, context)
}
