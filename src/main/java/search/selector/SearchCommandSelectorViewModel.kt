/*
 * What the search command selector dialogs need from their view model: the selector state as a
 * flow, the channel's mediums, the call analytics flag and failed fetches, and the actions that
 * change the state.
 */
package search.selector

import app.medium.MediumIdentity
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SearchCommandSelectorViewModel {
    val channelMediums: List<MediumIdentity>
    val selectorItems: StateFlow<SearchCommandSelectorItem>
    val isCallAnalyticsRenewalEnabled: Boolean
    val errors: SharedFlow<ChannelError>

    fun setSelectorItem(selectorItem: SearchCommandSelectorItem)

    fun querySearchCommandItems(
        channelId: String,
        managerId: String,
        searchCommandKey: SearchCommandKey,
        query: String?,
        page: Int?,
    )

    fun toggleSelectedItem(searchCommandValue: SearchCommandValue)
}
