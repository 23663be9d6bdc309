/*
 * Renders the picker panel for one search command key. It has three parts: a header row with the
 * key's title and a save action, an animated strip of chips for the values already picked, and a
 * value selector for the key's type. Taps on a chip and taps on a selector entry both go to
 * onItemClick. The caller therefore owns the selection and recomposes this panel with a new item.
 * The only local state is the last selection count, which decides whether to animate a scroll.
 */
package feature.search.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import com.dordavel.channel.desk.android.model.etc.displayTitle
import app.ui.text.Strings
import app.ui.text.localizedString
import app.component.VerticalSpacer
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.collections.immutable.ImmutableList
import app.medium.MediumIdentity
import app.ui.theme.BezierTheme

@Composable
fun SearchCommandKeySelectorContent(
  onSaveClick: () -> Unit,
  onItemClick: (SearchCommandValue) -> Unit,
  item: SearchCommandSelectorItem.Key,
  channelMediums: ImmutableList<MediumIdentity>,
  multiSelect: Boolean = false,
) {
  // The context is read once here because displayTitle needs it to resolve the key's localized
  // title.
  val context = LocalContext.current

  Column(
    modifier = Modifier.background(BezierTheme.colors.backgroundPrimary),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    ) {
      // The title gets weight 1f, so it takes all spare width and pushes the save label to the end
      // of the row.
      val title = item.key.displayTitle(context)
      Text(
        title,
        modifier = Modifier.weight(1f),
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
      )

      val title2 = localizedString(Strings.save.id)
      Text(
        title2,
        modifier = Modifier.clickable { onSaveClick() },
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
      )
    }
    // The whole chip strip, dividers and spacer included, slides in only once at least one value
    // is selected.
    AnimatedVisibility(visible = item.selectedItems.isNotEmpty()) {
      Column {
        HorizontalDivider(color = BezierTheme.colors.divider)
        val scrollState = rememberScrollState()
        // Starting at 1 means the first pick (count 0 to 1) triggers no scroll, while 1 to 2 does.
        var previousCount by remember { mutableIntStateOf(1) }
        val selectedCount = item.selectedItems.size
        // Scrolls to the newest chip when the selection grows.
        LaunchedEffect(selectedCount) {
          // Only growth scrolls; for example, going from 3 to 2 after removing a chip just records
          // 2.
          if (selectedCount > previousCount) {
            scrollState.animateScrollTo(scrollState.maxValue)
          }
          // This is updated on every count change, so the next comparison is against the latest
          // size.
          previousCount = selectedCount
        }
        FlowRow(
          modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 13.dp),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          // Chip taps go through the same onItemClick as the selector below, so the caller decides
          // how a tap on an already-selected value is handled.
          SelectedItemsContent(item, onItemClick)
        }
        HorizontalDivider(color = BezierTheme.colors.divider)
        VerticalSpacer(16.dp)
      }
    }
    // The current selection is passed down so the selector can reflect what is already picked.
    SearchCommandKeySelectorItems(
      item.type,
      channelMediums,
      item.selectedItems,
      onItemClick,
      legacyOnly = multiSelect,
    )
  }
}
