/*
 * Shows who reacted to a message in a half-expanded bottom sheet, with one tab per emoji and a
 * swipeable page per tab listing the managers who used it. ReactionsDialog seeds the list from the
 * counts in the passed state, hands those reactions to the view model, then collects the view
 * model's flow so manager lists fill in as it emits. ReactionsDialogLayout keeps the tab row and
 * pager in step through one shared pager state, and a manager tap runs the dismiss callback before
 * the click callback.
 */
package app.messages.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.channel.bezier.component.Avatar
import io.channel.desk.android.domain.model.alias.Emoji
import kotlinx.coroutines.launch
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.rememberAvatarPainter as rememberUrlPainter
import formatting.CountFormatter
import app.ui.text.Strings
import resources.emojiPainter
import app.ui.text.localizedString
import app.ui.theme.BezierTheme as AppTheme
import androidx.compose.material3.ScrollableTabRow

/**
 * The view model defaults to the one scoped to the current owner, so every ReactionsDialog under
 * that owner shares it unless one is passed in.
 */
@Composable
internal fun ReactionsDialog(
    state: ReactionsDialogState,
    onManagerClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
    viewModel: ReactionsViewModel = viewModel()
) {
    // Until the flow emits, every item has an empty manager list, so tabs and pages render from
    // this seed with no rows.
    val reactions by viewModel.reactionsFlow.collectAsState(
        initial = state.reactions.map { r ->
            ReactionsItem(
                emoji = r.emoji,
                count = r.count,
                managers = emptyList(),
            )
        }
    )

    // Keyed on the reactions list, so the view model is told again only when that list changes by
    // equality, not on every recomposition.
    LaunchedEffect(state.reactions) {
        viewModel.setReactions(state.reactions)
    }

    BaseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        cornerRadius = 0.dp,
        properties = BottomSheetBehaviorProperties(
            state = BottomSheetBehaviorProperties.State.HalfExpanded,
            skipCollapsed = true,
        )
    ) {
        ReactionsDialogLayout(
            text = state.emoji,
            list = reactions
        ) {
            // Dismissing first closes the sheet before the caller acts on the chosen manager id.
            onDismissRequest()
            onManagerClick(it)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ReactionsDialogLayout(
    text: Emoji,
    list: List<ReactionsItem>,
    onManagerClick: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    // indexOfFirst gives -1 when the selected emoji is absent; coercing turns that into the first
    // tab, so an unmatched emoji opens page 0.
    val index = list
        .indexOfFirst { it.emoji == text }
        .coerceAtLeast(0)
    // initialPage is read only when the state is first remembered, so a later change of the
    // selected emoji does not move the pager; pageCount is a lambda and follows the current list
    // size.
    val pagerState = rememberPagerState(initialPage = index, pageCount = { list.size })

    Column(Modifier.fillMaxWidth()) {
        // The selected tab and the indicator both read pagerState.currentPage, so swiping the
        // pager moves the highlight without separate tab state.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = AppTheme.colors.background,
            contentColor = AppTheme.colors.background,
            edgePadding = 12.dp,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 3.dp,
                    color = AppTheme.colors.accent,
                )
            },
        ) {
            // Tab order is list order, so tab idx and pager page idx always name the same
            // reaction.
            list.forEachIndexed { idx, item ->
                Row(
                    modifier = Modifier
                        .clickable {
                            // animateScrollToPage suspends, so the click starts it in the
                            // remembered scope, which is cancelled when this layout leaves
                            // composition.
                            scope.launch {
                                pagerState.animateScrollToPage(idx)
                            }
                        }
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = emojiPainter(item.emoji),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    // The label counts the loaded managers rather than the reaction's count field,
                    // so it shows the seeded empty list as zero until the view model supplies
                    // managers.
                    Text(
                        text = CountFormatter.format(item.managers.size, false, 99),
                        color = if (idx == pagerState.currentPage) AppTheme.colors.accent else AppTheme.colors.textSecondary,
                        fontSize = 15.sp,
                        fontWeight = if (idx == pagerState.currentPage) FontWeight.Bold else null,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }

        HorizontalDivider(color = AppTheme.colors.divider)

        // getOrNull guards against a page index beyond a list that has shrunk, falling back to an
        // empty page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            val items = list.getOrNull(page)
                ?.managers
                .orEmpty()

            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                // Lazy list keys must be unique within a page; combining person type and id keeps
                // two people who share an id apart.
                items(
                    items = items,
                    key = { person -> "${person.personType}:${person.personId}" },
                ) { manager ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onManagerClick(manager.id) }
                            .padding(horizontal = 14.dp, vertical = 7.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Avatar(
                            painter = rememberUrlPainter(manager.avatarUrl),
                            size = Avatar.AvatarSize.Size30,
                        )

                        // Weight 1 lets the name take the remaining width and ellipsize; a null
                        // name falls back to the localized unnamed label.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = manager.name ?: localizedString(Strings.unnamedManager),
                            color = AppTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
