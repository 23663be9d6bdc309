/*
 * Shows a horizontal, themed list of search command chips inside a classic Android View, so
 * View-based screens can embed it. The command list is Compose state: assigning it recomposes the
 * chips, while click and remove events reach the optional callbacks. Callers request scrolling
 * with scrollTo, which passes the index through a shared flow to a collector in the composition
 * that animates the list.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchCommandChips @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attributeSet, defStyleAttr) {
    var searchCommands by mutableStateOf<ImmutableList<SearchCommand>>(persistentListOf())
    var onSearchCommandClick: ((SearchCommand) -> Unit)? = null
    var onSearchCommandRemove: ((SearchCommandKey) -> Unit)? = null

    /**
     * With no replay and one extra slot, tryEmit never suspends. A request made before Content
     * starts collecting is dropped, and so is a request made while one is already waiting.
     */
    private val scrollRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val scrollState = LazyListState()

    @Composable
    override fun Content() {
        // The Unit key starts this collector once per composition, so later recompositions do not
        // restart it.
        LaunchedEffect(Unit) {
            scrollRequests.collect { index ->
                scrollState.animateScrollToItem(index, -32)
            }
        }

        BezierTheme {
            // The wrapper lambdas read the callback fields at click time, so callbacks set after
            // composition still receive events.
            SearchCommandChipList(searchCommands = searchCommands, scrollState = scrollState, onClickSearchCommand = { onSearchCommandClick?.invoke(it) }, onRemoveSearchCommand = { onSearchCommandRemove?.invoke(it) })
        }
    }

    fun scrollTo(index: Int) {
        // Negative indexes are ignored and never reach the list.
        if (index < 0) return
        scrollRequests.tryEmit(index)
    }
}
