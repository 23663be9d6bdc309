/*
 * Draws one deactivated filter chip with a cancel icon for each selected value, in list order.
 * Tapping a chip reports that value to onItemClick. As a FlowRowScope extension, it can only be
 * called inside a FlowRow, which wraps the chips.
 */
package feature.search.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import app.icons.CancelSmall
import io.channel.desk.android.domain.model.local.SearchCommandValue
import app.ui.theme.ThemeDefaults
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation

@Composable
internal fun FlowRowScope.SelectedItemsContent(
  key: SearchCommandSelectorItem.Key,
  onItemClick: (SearchCommandValue) -> Unit,
) {
  // An empty selection draws nothing.
  key.selectedItems.forEach { value ->
    FilterChip(
      activation = FilterChipActivation.DEACTIVATED,
      display = value.displayImage,
      value = value.displayValue,
      trailingIcon = ThemeDefaults.CancelSmall.imageVector,
      onClick = { onItemClick(value) },
    )
  }
}
