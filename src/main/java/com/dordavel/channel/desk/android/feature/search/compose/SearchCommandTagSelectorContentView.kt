/*
 * Wraps the tag selector composable in a classic Android View so view-based code can host it.
 * Hosts assign item and the callback fields, and Content draws inside BezierTheme and sends user
 * events out through those callbacks.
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
import feature.search.compose.SearchCommandTagSelectorContent

class SearchCommandTagSelectorContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var query: String by mutableStateOf("")
    /**
     * This is snapshot state, so assigning it recomposes Content, and nothing is drawn while it is
     * null.
     */
    var item: SearchCommandSelectorItem.Tag? by mutableStateOf(null)

    /**
     * These are plain fields, not state. Content's lambdas read them each time they are called, so
     * reassigning one takes effect without a recomposition.
     */
    var onQueryChange: (String) -> Unit = {}
    var onSaveClick: () -> Unit = {}
    var onItemClick: (SearchCommandValue) -> Unit = {}

    @Composable
    override fun Content() {
        BezierTheme {
            item?.let {
                SearchCommandTagSelectorContent(
                    onQueryChange = { onQueryChange(it) },
                    onSaveClick = { onSaveClick() },
                    onItemClick = { onItemClick(it) },
                    item = it
                )
            }
        }
    }
}
