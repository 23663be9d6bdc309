/*
 * Builds the stop-recommendation dialog body, where confirming stops recommendations and
 * dismisses, but the other action only dismisses.
 */
package app.zalsania

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.teamchat.components.StopRecommendTeamChatDialog

internal class DismissableContentLambda(
    private val viewModel: ZalsaNiaViewModel
) {

    @Composable
    fun Content(dismiss: () -> Unit) {
        // Keyed remember keeps one DismissCallback across recompositions.
        val onConfirm = remember(viewModel, dismiss) { DismissCallback(viewModel, dismiss) }
        StopRecommendTeamChatDialog(onConfirm, dismiss)
    }
}
