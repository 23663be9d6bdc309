/*
 * Holds one shimmer composable lambda, created once and returned to every caller.
 */
package directchat

import androidx.compose.runtime.Composable
import chat.view.showShimmer

object DirectChatSingletons {
    private val composable = @Composable { showShimmer() }

    fun getComposable(): @Composable () -> Unit {
        return composable
    }
}
