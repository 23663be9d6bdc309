/*
 * Dismisses the dialog, then launches six separate coroutines on the given scope, one for each
 * list state and one for the scroll state, each given 0.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.d3_2
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import q1.y0_2

class ScreenLaunchLambda(
    private val dialogController: DialogController,
    private val scope: CoroutineScope,
    private val listState1: y0_2,
    private val listState2: y0_2,
    private val listState3: y0_2,
    private val listState4: y0_2,
    private val listState5: y0_2,
    private val scrollState: d3_2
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
            listState1.S(0)
        }
        scope.launch {
            listState2.S(0)
        }
        scope.launch {
            listState3.S(0)
        }
        scope.launch {
            listState4.S(0)
        }
        scope.launch {
            listState5.S(0)
        }
        scope.launch {
            scrollState.v(0)
        }
    }
}
