/*
 * Holds one reusable composable lambda that only renders the shimmer placeholder.
 */
package app.presentation.group

import androidx.compose.runtime.Composable
import chat.view.showShimmer

object ComposableSingletonsGroupScreen {
    val groupScreenLambda: @Composable () -> Unit = {
        showShimmer()
    }
}
