/*
 * Lays out the device-contact list as one lazily composed column. A search-bar button comes first
 * and scrolls with the contacts. Each contact row reports clicks through onItemClick. The caller
 * owns the LazyListState, so scroll position survives and can be controlled outside this function.
 */
package app.devicecontact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.SearchBarButton
import contacts.model.DeviceContact

@Composable
internal fun DeviceContactList(
    items: List<DeviceContact>,
    onItemClick: (DeviceContact) -> Unit,
    lazyListState: LazyListState,
    onSearchBarClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier, state = lazyListState) {
        // The spacer and search bar are a single leading item, so they scroll away with the list
        // instead of staying pinned.
        item {
            Spacer(modifier = Modifier.height(10.dp))
            SearchBarButton(
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 10.dp),
                onClick = onSearchBarClick
            )
        }
        // Keying rows by id keeps each row's state tied to its contact when the list changes; ids
        // must be unique, as LazyColumn rejects duplicate keys.
        items(items, key = { it.id }) { item ->
            DeviceContactItem(
                item,
                modifier = Modifier.clickable {
                    onItemClick.invoke(item)
                }
            )
        }
    }
}
