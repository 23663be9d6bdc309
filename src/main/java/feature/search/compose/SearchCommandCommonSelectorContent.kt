/*
 * Renders a picker for a search command key: a header with the key's title and a Save action, a
 * collapsible strip of chips for the current selection, a query field and a grouped, scrollable
 * list of candidate values. Data comes in through the item; the Composable holds only the typed
 * query and the chip scroll position. Query edits, Save taps and taps on either a chip or a list
 * value go straight out through the three callbacks, so the caller decides what selecting or
 * removing means and supplies the next item.
 */
package feature.search.compose

import androidx.compose.animation.AnimatedVisibility
import app.icons.Close
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import com.dordavel.channel.desk.android.model.etc.displayTitle
import com.dordavel.channel.desk.android.model.etc.translateEmptyValues
import app.component.SearchBar as SearchField
import app.component.VerticalSpacer
import searchresults.NoSearchedResultsContent as EmptyResultText
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import app.bezier.component.SectionLabel
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun SearchCommandCommonSelectorContent(
  onQueryChange: (String) -> Unit,
  onSaveClick: () -> Unit,
  onItemClick: (SearchCommandValue) -> Unit,
  item: SearchCommandSelectorItem.Common
) {
  val context = LocalContext.current
  // The typed text lives only here; each edit is also forwarded, and the list below always renders
  // whatever item.items the caller passes next.
  var query by remember { mutableStateOf("") }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(BezierTheme.colors.surface)
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    ) {
      // Weight 1 makes the title take the spare width, pushing Save to the row's end.
      Text(
        text = item.key.displayTitle(context),
        modifier = Modifier.weight(1f),
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
      )

      Text(
        text = localizedString(Strings.actions.save),
        modifier = Modifier.clickable { onSaveClick() },
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
      )
    }

    // The chip strip appears only while something is selected; after its exit animation
    // AnimatedVisibility drops the content, so the remembered scroll state and previousCount start
    // over when it reappears.
    AnimatedVisibility(visible = item.selectedItems.isNotEmpty()) {
      // The 115 dp cap makes the strip scroll inside itself instead of pushing the search field
      // and list down as chips wrap onto more rows.
      Column(modifier = Modifier.heightIn(max = 115.dp)) {
        HorizontalDivider(color = BezierTheme.colors.divider)

        val scrollState = rememberScrollState()
        // Starting at 1 means the strip does not scroll when it first opens with a single chip.
        var previousCount by remember { mutableIntStateOf(1) }
        val selectedCount = item.selectedItems.size

        // Scrolls to the end when a chip has been added.
        LaunchedEffect(selectedCount) {
          // Only growth scrolls: going from 2 to 3 chips animates to the bottom where the new chip
          // wrapped, while 3 to 2 leaves the position alone; either way the new count is stored
          // for the next comparison.
          if (selectedCount > previousCount) {
            scrollState.animateScrollTo(scrollState.maxValue)
          }
          previousCount = selectedCount
        }

        FlowRow(
          modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 13.dp),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
          // Tapping a chip sends that selected value to onItemClick, the same callback the list
          // rows use.
          item.selectedItems.forEach {
            FilterChip(
              display = it.displayImage,
              value = it.displayValue,
              activation = FilterChipActivation.DEACTIVATED,
              trailingIcon = BezierIcons.Close.imageVector,
              onClick = { onItemClick(it) }
            )
          }
        }

        HorizontalDivider(color = BezierTheme.colors.divider)
        VerticalSpacer(16.dp)
      }
    }

    SearchField(
      query = query,
      onQueryChange = {
        query = it
        onQueryChange(it)
      },
      modifier = Modifier.padding(horizontal = 16.dp)
    )

    // The emptiness check and the grouping both use the translated list, so what is counted
    // matches what is shown.
    val translatedItems = item.items.translateEmptyValues(context)
    // groupBy keeps keys in order of first appearance, so for values with headers A, A, null, B
    // the list shows A's two rows, then the null group without a header, then B.
    val itemsWithStickyHeader = translatedItems.groupBy { it.stickyHeader }

    if (translatedItems.isEmpty()) {
      EmptyResultText(Modifier.fillMaxSize())
    } else {
      // A sticky header stays pinned at the top until the next group's header replaces it; the
      // surface background hides rows scrolling underneath.
      LazyColumn(
        modifier = Modifier.padding(top = 8.dp)
      ) {
        itemsWithStickyHeader.forEach { (header, values) ->
          if (header != null) {
            stickyHeader {
              val title = getStickHeaderTranslate(item.key, header.title)
              val icon = rememberAsyncImagePainter(model = header.icon)
              SectionLabel(
                title,
                Modifier
                  .background(BezierTheme.colors.surface)
                  .padding(top = 4.dp)
                  .padding(horizontal = 10.dp),
                icon
              )
            }
          }
          // The key joins displayImage, displayValue and value, so two values equal in all three
          // give the same key, and LazyColumn requires keys to be unique.
          items(
            items = values,
            key = { value -> "${value.displayImage}-${value.displayValue}-${value.value}" },
            itemContent = { value ->
              SearchCommandValueItem(value = value, selectedItems = item.selectedItems, onClick = { onItemClick(value) })
            }
          )
        }
      }
    }
  }
}

/**
 * Only the workflow key gets its header titles localized; for every other key the header text is
 * shown unchanged.
 */
@Composable
private fun getStickHeaderTranslate(key: SearchCommandKey, title: String): String {
  return when (key) {
    SearchCommandKey.UserChat.Workflow -> stickyHeaderForWorkflow(title)
    else -> title
  }
}

// Workflow headers carry event keys; they are shown as localized titles.
@Composable
private fun stickyHeaderForWorkflow(title: String): String {
  // Some events map to a nested .title entry and others to the entry itself; any title not listed
  // falls back to Strings.others.
  val resource = when (title) {
    "chatClosed" -> Strings.workflow.events.chatClosed
    "callWaitInQueued" -> Strings.workflow.events.callWaitInQueued
    "messageByUser" -> Strings.workflow.events.messageByUser
    "waitingForManagerReply" -> Strings.workflow.events.waitingForManagerReply.title
    "startCallByUser" -> Strings.workflow.events.startCallByUser
    "chatWaitInQueued" -> Strings.workflow.events.chatWaitInQueued
    "callOpenedByUser" -> Strings.workflow.events.callOpenedByUser
    "chatOpenedByUser" -> Strings.workflow.events.chatOpenedByUser
    "chatOpenedByManager" -> Strings.workflow.events.chatOpenedByManager.title
    "messageByManager" -> Strings.workflow.events.messageByManager.title
    "callOpenedByManager" -> Strings.workflow.events.callOpenedByManager.title
    "waitingForUserReply" -> Strings.workflow.events.waitingForUserReply
    "callClosed" -> Strings.workflow.events.callClosed
    "modular" -> Strings.workflow.events.modular
    "startChatByUserAtLounge" -> Strings.workflow.events.startChatByUserAtLounge
    else -> Strings.others
  }
  return localizedString(resource)
}
