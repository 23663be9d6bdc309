/*
 * Renders a tag picker for a search command: a header with the key's title and a send action, an
 * animated strip of already selected values, a search bar, and a lazy list of candidate values.
 * The composable keeps only the query text itself. The selection and the candidates arrive through
 * item, and every tap or keystroke goes out through the callbacks, so the caller must update item
 * for the screen to change. addTagItems fills the lazy list and hands each row the current
 * selection so it can draw its own state.
 */
package feature.search.compose

import presentation.common.SimpleEmptyView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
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
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import com.dordavel.channel.desk.android.model.etc.displayTitle
import com.dordavel.channel.desk.android.model.etc.translateEmptyValues
import app.icons.CancelSmall
import app.ui.text.TranslationKeys as L2
import app.ui.text.translate
import app.component.SearchBar
import app.component.VerticalSpacer
import io.channel.desk.android.domain.model.local.SearchCommandValue
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchCommandTagSelectorContent(
    onQueryChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onItemClick: (SearchCommandValue) -> Unit,
    item: SearchCommandSelectorItem.Tag,
) {
    val context = LocalContext.current
    // The search bar shows what is typed from this local state, which starts empty each time the
    // composable enters composition and is not read from item.
    var queryText by remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BezierTheme.colors.colorBackground),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = item.key.displayTitle(context),
                color = BezierTheme.colors.colorOnSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Tapping the send label calls onSaveClick with no arguments, so the caller must
            // already hold the current selection.
            Text(
                modifier = Modifier.clickable {
                    onSaveClick.invoke()
                },
                text = translate(L2.ButtonSend.key),
                color = BezierTheme.colors.colorOnSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // The chip section animates in when the first value is selected and animates out when the
        // last one is removed; once hidden, its remembered state is dropped and starts fresh on
        // the next appearance.
        AnimatedVisibility(
            visible = item.selectedItems.isNotEmpty(),
        ) {
            Column {
                HorizontalDivider(color = BezierTheme.colors.colorDivider)
                val scrollState = rememberScrollState()
                // Starts at 1 so that the first chip, which makes the section appear, does not
                // trigger a scroll.
                var previousSize by remember {
                    mutableIntStateOf(1)
                }
                val size = item.selectedItems.size
                // The effect reruns whenever the count changes and scrolls only when it grew:
                // going from 2 to 3 animates scrollState to its maximum, while going from 3 to 2
                // only records the new size.
                LaunchedEffect(size) {
                    if (size > previousSize) {
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }
                    previousSize = size
                }
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState)
                        .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 13.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Each selected value becomes a chip with a cancel icon, and tapping it sends
                    // that value through the same onItemClick used by the list rows, so the caller
                    // decides whether this removes the value.
                    item.selectedItems.forEach { value ->
                        FilterChip(
                            activation = FilterChipActivation.DEACTIVATED,
                            display = value.displayImage,
                            value = value.displayValue,
                            trailingIcon = BezierIcons.CancelSmall.imageVector,
                        ) {
                            onItemClick.invoke(value)
                        }
                    }
                }
                HorizontalDivider(color = BezierTheme.colors.colorDivider)
                VerticalSpacer(16.dp)
            }
        }
        // Each edit updates the local text first and then forwards it, so the caller can filter
        // item.items by the new query.
        SearchBar(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            query = queryText,
            onQueryChange = {
                queryText = it
                onQueryChange.invoke(it)
            },
        )
        // When translateEmptyValues returns an empty list, an empty view fills the rest of the
        // column in place of the list.
        val items = item.items.translateEmptyValues(context)

        if (items.isEmpty()) {
            SimpleEmptyView(Modifier.fillMaxSize())
        } else {
            LazyColumn(
                modifier = Modifier.padding(top = 8.dp),
            ) {
                addTagItems(
                    list = items,
                    tag = item,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}

/**
 * Adds one row per value to the lazy list and passes tag.selectedItems to each row, so a row that
 * is already selected can draw itself that way.
 */
private fun LazyListScope.addTagItems(
    list: List<SearchCommandValue>,
    tag: SearchCommandSelectorItem.Tag,
    onItemClick: (SearchCommandValue) -> Unit,
) {
    // Each row's key joins displayImage, displayValue and value, so rows keep their identity when
    // the filtered list changes; two entries with all three fields equal would produce the same
    // key, which LazyColumn does not accept.
    items(
        items = list,
        key = { "${it.displayImage}-${it.displayValue}-${it.value}" },
    ) { value ->
        SearchCommandValueItem(
            value = value,
            selectedItems = tag.selectedItems,
            onClick = {
                onItemClick.invoke(value)
            },
        )
    }
}
