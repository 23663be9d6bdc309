/*
 * Hosts the key search command selector in a View, drawn only once a key item is set. The item,
 * the channel medium list and the call analytics flag are all Compose state, so changing any of
 * them recomposes the content. Save and item clicks go to replaceable callbacks.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.medium.MediumIdentity
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import feature.search.compose.SearchCommandKeySelectorContent

class SearchCommandKeySelectorContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attributeSet, defStyleAttr) {
    var onSaveClick: () -> Unit = {  }
    var onItemClick: (SearchCommandValue) -> Unit = {  }
    var item by mutableStateOf<SearchCommandSelectorItem.Key?>(null)
    var channelMediums by mutableStateOf<ImmutableList<MediumIdentity>>(persistentListOf())
    /**
     * Passed as the last argument to searchCommandKeySelectorContent; changing it recomposes the
     * selector.
     */
    var callAnalyticsRenewalEnabled by mutableStateOf(false)

    @Composable
    override fun Content() {
        BezierTheme {
            item?.let {
                // The wrappers look up the callback fields at call time rather than capturing them
                // at composition.
                SearchCommandKeySelectorContent({ onSaveClick() }, { value -> onItemClick(value) }, it, channelMediums, callAnalyticsRenewalEnabled)
            }
        }
    }
}
