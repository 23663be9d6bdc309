/*
 * Renders a themed, common search command selector inside a View, driven by a state-backed item.
 * Query changes, save clicks and item clicks are passed to callbacks that callers may replace at
 * any time.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import io.channel.desk.android.domain.model.local.SearchCommandValue
import feature.search.compose.SearchCommandCommonSelectorContent

class SearchCommandCommonSelectorContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attributeSet, defStyleAttr) {
    var onQueryChange: (String) -> Unit = { }
    var onSaveClick: () -> Unit = { }
    var onItemClick: (SearchCommandValue) -> Unit = { }
    /**
     * While this is null nothing is drawn; assigning a value recomposes the selector.
     */
    var item by mutableStateOf<SearchCommandSelectorItem.Common?>(null)

    @Composable
    override fun Content() {
        BezierTheme {
            item?.let {
                // Each wrapper lambda reads its callback field when the event fires, so
                // reassigning the plain, non-state callbacks later still takes effect.
                SearchCommandCommonSelectorContent(onQueryChange = { query -> onQueryChange(query) }, onSaveClick = { onSaveClick() }, onItemClick = { value -> onItemClick(value) }, it)
            }
        }
    }
}
