/*
 * Forwards the context to the view model's collectMemberToast from inside this suspending effect.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.meetSecondaryContextEffect(viewModel: MeetViewModel, context: Context) {
    viewModel.collectMemberToast(context)
}
