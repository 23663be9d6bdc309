/*
 * Holds each composable item lambda for the overlay's list as one stored value, and each one
 * passes its receiver scope to a rendering object.
 */
package app.quavatix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object MobiusWorkflowOverlaySingletons {
    val titleItemLambda: @Composable LazyItemScope.() -> Unit = { TitleItemContent.renderTitleItem(this) }
    val subtitleItemLambda: @Composable LazyItemScope.() -> Unit = { SubtitleItemContent.renderSubtitleItem(this) }
    /**
     * The Int item index reaches the sticky header renderer unchanged.
     */
    val stickyHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = { i -> StickyHeaderContent.renderStickyHeader(this, i) }
    private val previewLambda: @Composable () -> Unit = { PreviewContent.renderPreview() }
}
