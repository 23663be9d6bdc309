/*
 * Shows the common search-command selector inside a bottom sheet dialog. The query, save and item
 * callbacks and the item are passed unchanged to SearchCommandCommonSelectorContent. Dismissing
 * the sheet calls onDismissRequest.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import androidx.compose.runtime.Composable
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import io.channel.desk.android.domain.model.local.SearchCommandValue
import feature.search.compose.SearchCommandCommonSelectorContent

@Composable
fun SearchCommandCommonSelectorContentBottomSheet(
    onQueryChange: (query: String) -> Unit,
    onSaveClick: () -> Unit,
    onItemClick: (value: SearchCommandValue) -> Unit,
    item: SearchCommandSelectorItem.Common,
    onDismissRequest: () -> Unit
) {
    // Hiding the sheet is left to the caller through onDismissRequest.
    BaseBottomSheetDialog2(
        onDismissRequest = onDismissRequest
    ) {
        SearchCommandCommonSelectorContent(
            onQueryChange = onQueryChange,
            onSaveClick = onSaveClick,
            onItemClick = onItemClick,
            item = item
        )
    }
}
