/*
 * Dismisses the dialog, then launches six separate coroutines on the given scope, one for each
 * list state and one for the scroll state, each given 0.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenLaunchLambda(
    private val dialogController: DialogController,
    private val scope: CoroutineScope,
    private val listState1: LazyListState,
    private val listState2: LazyListState,
    private val listState3: LazyListState,
    private val listState4: LazyListState,
    private val listState5: LazyListState,
    private val scrollState: ScrollState
) {
    // Dismisses the dialog and scrolls every list back to the top.
    suspend operator fun invoke(
        destination: String
    ){
        // Dismissal runs directly in invoke, before any of the coroutines is started.
        dialogController.dismiss()
        // Separate launches let invoke return without waiting for them, and keep one slow state
        // from delaying the others.
        scope.launch {
            listState1.scrollToItem(0)
        }
        scope.launch {
            listState2.scrollToItem(0)
        }
        scope.launch {
            listState3.scrollToItem(0)
        }
        scope.launch {
            listState4.scrollToItem(0)
        }
        scope.launch {
            listState5.scrollToItem(0)
        }
        scope.launch {
            scrollState.scrollTo(0)
        }
    }
}
