/*
 * Holds the translation loading indicator's two composable lambdas: the animated chip that
 * TranslationLoadingIndicator shows, and a box that shows the indicator on its own.
 */
package chat.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object TranslationLoadingIndicatorSingletons {
    val translationLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = TranslationLoadingAnimated

    private val loadingBox: @Composable () -> Unit = TranslationLoadingBox
}
