/*
 * Renders a search screen for a channel's managers and their operator flags, driven by a view
 * model's load state and its one-off effects. The top-level composable observes loadState and
 * builds a list of per-manager toggle handlers from the Searched state. It passes both to a
 * content composable that shows an empty box, recent search histories, a loading tab row or a
 * two-tab pager of results, depending on the state. Effects from the view model open dialogs, and
 * tapping a result records the search history before opening that manager's status settings.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoTab
import com.dordavel.channel.desk.android.feature.operator_setting.getTranslatedName as title
import com.dordavel.channel.desk.android.model.loading.IdleState
import app.component.LoadingBox
import app.bezier.component.SwitchState
import app.bezier.component.addListItemPadding
import telteno.components.TelteNoItem
import app.component.DefaultProgressContent as LoadingIndicator
import app.component.SearchBarWithCancel
import app.component.recentSearchedHistoryItem
import dialog.LocalDialogController
import dialog.OpenedSimpleDialogInfo
import dialog.SimpleDialogActionKind
import dialog.SimpleDialogButton
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import operatorstatus.OperatorStatusSettingsLauncher
import plan.ChannelPageType
import plan.PlanSettingsLauncher
import app.presence.ManagerOperatorStatus
import searchresults.NoSearchedResultsContent
import app.ui.text.TranslationKeys as AppString
import app.ui.text.translate
import app.bezier.component.Tab as PagerTabRow
import app.bezier.component.SwitchState as ToggleState

@Composable
fun TelteNoSearchScreen(
    channelId: String,
    managerId: String,
    onBackPressed: () -> Unit,
    viewModel: TelteNoSearchViewModel = viewModel(),
) {
    // Read once per composition and captured by the effect collector below, which needs it for
    // string resources and for preparing launchers.
    val context = LocalContext.current
    val controller = LocalDialogController.current
    // Bound to this composition, so work it starts is cancelled when the screen leaves. A dialog
    // button action is a plain non-suspending lambda, so it needs this scope to start the
    // plan-settings launch.
    val scope = rememberCoroutineScope()
    val loadState by viewModel.loadState.collectAsState()
    // Recomputed only when loadState changes, so the list keeps its identity across unrelated
    // recompositions. Any state other than an IdleState holding a Searched value gives an empty
    // persistent list, and every row's toggle lookup then finds nothing. Each pair keys a
    // ToggleState by manager id. Its checked value is the manager's operator flag as it was in
    // that search result.
    val onManageManagerOperatorStatuses = remember(loadState) {
        val searchedState = (loadState as? IdleState<*>)?.value as? SearchState.Searched
        searchedState?.searchedManagersOperatorStatuses
            ?.map { managerOperatorStatus ->
                managerOperatorStatus.manager.id to ToggleState(managerOperatorStatus.manager.operator) { isChecked: Boolean ->
                    if (isChecked) {
                        // Turning a manager on goes through checkOperatorSeatLimited rather than a
                        // direct enable call. Turning one off calls disableManagerOperator right
                        // away.
                        viewModel.checkOperatorSeatLimited(channelId, managerOperatorStatus.manager.id)
                    } else {
                        viewModel.disableManagerOperator(channelId, managerOperatorStatus.manager.id)
                    }
                }
            }
            ?.toImmutableList()
            ?: persistentListOf()
    }
    val latestManagerOperatorStatuses by rememberUpdatedState(onManageManagerOperatorStatuses)

    // Keyed on Unit, so collection starts once when the screen enters composition and keeps
    // running until it leaves, however often loadState changes. Effect kinds other than the two
    // handled here are ignored.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { event ->
            val effect = event.getContentIfNotHandled()
            when (effect) {
                is SearchActionState.ShowOperatorSeatLimitedDialog -> {
                    // Offers Cancel and Check buttons. Check starts the plan-settings launch on
                    // scope and returns Confirm at once, so the dialog closes without waiting for
                    // that launch to finish.
                    controller.show(OpenedSimpleDialogInfo(
                        title = context.getString(R.string.desk_operator_setting_upgrade_plan_notice_title),
                        text = context.getString(R.string.desk_operator_setting_upgrade_plan_notice_text),
                        buttons = listOf(
                            SimpleDialogButton(
                                text = context.getString(R.string.base_cancel),
                                action = { SimpleDialogActionKind.Cancel },
                            ),
                            SimpleDialogButton(
                                text = context.getString(R.string.desk_common_check),
                                action = {
                                    scope.launch {
                                        // Runs inside scope.launch because the surrounding action
                                        // must return its SimpleDialogActionKind synchronously.
                                        PlanSettingsLauncher.prepare(context, ChannelPageType.Settings).launch()
                                    }

                                    SimpleDialogActionKind.Confirm
                                }
                            )
                        )
                    ))
                }

                is SearchActionState.ToggleState -> {
                    // Has a single button. Its action finds the toggle whose key equals
                    // effect.managerId and invokes its change handler with false, which takes the
                    // disableManagerOperator path for that manager. If no pair matches, for
                    // example when the list is empty, the dialog only confirms.
                    controller.show(OpenedSimpleDialogInfo(
                        text = context.getString(R.string.desk_operator_status_setting_failed),
                        buttons = listOf(
                            SimpleDialogButton(
                                text = context.getString(R.string.desk_common_check),
                                action = {
                                    latestManagerOperatorStatuses.firstOrNull {
                                        it.first == effect.managerId
                                    }?.second?.onCheckedChange?.invoke(false)

                                    SimpleDialogActionKind.Confirm
                                }
                            )
                        )
                    ))
                }

                else -> Unit
            }
        }
    }

    // LoadingBox hands the loaded State to the content lambda. onRetry is empty, so a retry
    // request from here changes nothing.
    LoadingBox(
        state = loadState,
        onRetry = {}
    ) { state ->
        TelteNoSearchScreenContent(
            managerId = managerId,
            state = state,
            onManageManagerOperatorStatuses = onManageManagerOperatorStatuses,
            onQueryChanged = viewModel::updateSearchingQuery,
            onBackPressed = onBackPressed,
            onSearchedManagerHistoryClicked = { viewModel.updateSearchingQuery(it.query.orEmpty()) },
            onDeleteSearchedManagerHistory = viewModel::deleteSearchedHistory,
            onManagerItemClicked = { managerOperatorStatus ->
                viewModel.recordSearchedHistory()

                val launcher = OperatorStatusSettingsLauncher.prepare(
                    context = context,
                    channelId = channelId,
                    managerId = managerId
                )

                launcher.start(managerOperatorStatus.manager.id)
            },
        )
    }
}

/**
 * The pager state is remembered in a default parameter, so one instance is shared by the Searching
 * and Searched branches. The selected tab therefore carries over when results replace the loading
 * view. Its page count is the number of TelteNoTab entries, and its start page is
 * initialTab's index among them.
 */
@Composable
private fun TelteNoSearchScreenContent(
    managerId: String,
    state: SearchState,
    onManageManagerOperatorStatuses: ImmutableList<Pair<String, ToggleState>>,
    onQueryChanged: (String) -> Unit,
    onBackPressed: () -> Unit,
    onSearchedManagerHistoryClicked: (SearchHistory) -> Unit,
    onDeleteSearchedManagerHistory: (SearchHistory) -> Unit,
    onManagerItemClicked: (ManagerOperatorStatus) -> Unit,
    initialTab: TelteNoTab? = TelteNoTab.Current,
    tabPager: PagerState = rememberPagerState(
        initialPage = TelteNoTab.entries.indexOf(initialTab),
    ) { TelteNoTab.entries.size },
) {
    // The search bar sits above every state branch and always shows state.searchingQuery, so the typed
    // query stays visible while the body switches.
    Column {
        SearchBarWithCancel(
            query = state.searchingQuery,
            onQueryChange = onQueryChanged,
            onCancelButtonClick = onBackPressed,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .padding(start = 12.dp, end = 6.dp),
            placeholder = translate(AppString.desk.telteNo.search.hint),
        )

        when (state) {
            // Empty renders only a full-width blank box below the search bar.
            SearchState.IdleSearchState -> {
                Box(modifier = Modifier.fillMaxWidth())
            }

            is SearchState.RecentSearchedHistories -> {
                // Tapping a history feeds its query back into updateSearchingQuery, using an empty
                // string when the query is null. Deleting a history goes to deleteSearchedHistory.
                RecentSearchedManagerHistories(
                    histories = state.histories,
                    onHistoryClicked = onSearchedManagerHistoryClicked,
                    onDeleteHistory = onDeleteSearchedManagerHistory,
                )
            }

            is SearchState.Searched -> {
                // The state lists are copied into immutable lists before they are passed down.
                SearchedManagers(
                    managerId = managerId,
                    currentManagers = state.searchedManagersOperatorStatuses.toImmutableList(),
                    onManageManagerOperatorStatuses = onManageManagerOperatorStatuses,
                    managersInSettlement = state.searchedManagersInSettlement.toImmutableList(),
                    tabPager = tabPager,
                    onItemClick = onManagerItemClicked,
                )
            }

            is SearchState.Searching -> {
                // Shows the same tab row and pager state with an indicator but no pager pages, so
                // the tabs are visible while results load.
                SearchingManagers(tabPager)
            }
        }
    }
}

@Composable
private fun SearchingManagers(tabPager: PagerState) {
    Column {
        // Titles are listed in enum order, so tab index i lines up with page i and with
        // TelteNoTab.fromIndex(i).
        PagerTabRow(
            TelteNoTab.entries.map { it.title() },
            tabPager,
        )
        LoadingIndicator(Modifier.fillMaxWidth())
    }
}

@Composable
private fun SearchedManagers(
    managerId: String,
    currentManagers: ImmutableList<ManagerOperatorStatus>,
    onManageManagerOperatorStatuses: ImmutableList<Pair<String, ToggleState>>,
    managersInSettlement: ImmutableList<Manager>,
    tabPager: PagerState,
    onItemClick: (ManagerOperatorStatus) -> Unit,
) {
    Column {
        PagerTabRow(
            TelteNoTab.entries.map { it.title() },
            tabPager,
        )
        // Each page index is mapped back to its tab through fromIndex. Either tab shows
        // NoSearchedResultsContent when its list is empty.
        HorizontalPager(state = tabPager) { page ->
            when (TelteNoTab.fromIndex(page)) {
                TelteNoTab.Current -> {
                    if (currentManagers.isEmpty()) {
                        NoSearchedResultsContent()
                    } else {
                        // Only the Current tab gets the toggle list and the item click handler.
                        CurrentOperatorsTabContent(currentManagers, managerId, onManageManagerOperatorStatuses, onItemClick)
                    }
                }
                TelteNoTab.ManagersInSettlement -> {
                    if (managersInSettlement.isEmpty()) {
                        NoSearchedResultsContent()
                    } else {
                        // Rows in this tab get a Badge trailing element and no click handler, so
                        // they cannot open status settings.
                        OperatorsInThisMonthTabContent(
                            managers = managersInSettlement,
                            managerId = managerId,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CurrentOperatorsTabContent(managers: ImmutableList<ManagerOperatorStatus>, managerId: String, onManageManagerOperatorStatuses: ImmutableList<Pair<String, ToggleState>>, onItemClick: (ManagerOperatorStatus) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The top gap is the first lazy item, so the 8dp space scrolls away with the list instead
        // of staying pinned.
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Rows are keyed by manager id, so a row keeps its state when results reorder. Duplicate
        // ids in one list are rejected by LazyColumn. The toggle is looked up by the same id and
        // is null when the list has no matching pair.
        items(managers, key = { it.manager.id }) { managerOperatorStatus ->
            ListItem(
                managerId = managerId,
                managerOperatorStatus = managerOperatorStatus,
                manageState = ListItemTrailing.Type.Toggle(
                    toggleState = onManageManagerOperatorStatuses
                        .firstOrNull { pair -> pair.first == managerOperatorStatus.manager.id }
                        ?.second
                ),
                onItemClicked = onItemClick,
            )
        }
    }
}

@Composable
private fun OperatorsInThisMonthTabContent(managers: ImmutableList<Manager>, managerId: String) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Keyed by manager id, the same way as the Current tab.
        items(managers, key = { it.id }) { manager ->
            ListItem(
                managerId = managerId,
                manager = manager,
                manageState = ListItemTrailing.Type.Badge(),
            )
        }
    }
}

@Composable
private fun RecentSearchedManagerHistories(
    histories: List<SearchHistory>,
    onHistoryClicked: (SearchHistory) -> Unit,
    onDeleteHistory: (SearchHistory) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth()
    ) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Keyed by history id, so deleting one entry removes only that row without recomposing the
        // rows that remain.
        items(histories, key = { it.id }) { history ->
            recentSearchedHistoryItem(
                searchedQuery = history.query.orEmpty(),
                onItemClick = { onHistoryClicked(history) },
                onRemoveButtonClick = { onDeleteHistory(history) },
            )
        }
    }
}

/**
 * Three ManagerOperatorStatus entries in channel "1". Each status's managerId and id match its
 * manager's id. The first two managers have operator set to true and the third has it set to
 * false.
 */
private val managerOperatorStatuses = listOf(
    ManagerOperatorStatus(
        manager = Manager(
            id = "1",
            channelId = "1",
            defaultName = "홍길동",
            statusEmoji = "\uD83D\uDE07",
            operator = true,
        ),
        operatorStatus = OperatorStatus(
            managerId = "1",
            channelId = "1",
            id = "1",
            operatorStatusType = OperatorStatusType(
                OperatorStatusType.State("active", "응대 중"),
                OperatorStatusType.Type("waiting", "active", "대기 중"),
            ),
            createdAt = 0L,
            updatedAt = 0L,
            typeUpdatedAt = 0L,
        )
    ),
    ManagerOperatorStatus(
        manager = Manager(
            id = "2",
            channelId = "1",
            defaultName = "김철수",
            managerDoNotDisturb = true,
            operator = true,
        ),
        operatorStatus = OperatorStatus(
            managerId = "2",
            channelId = "1",
            id = "2",
            operatorStatusType = OperatorStatusType(
                OperatorStatusType.State("away", "자리 비움"),
                OperatorStatusType.Type("rest", "away", "휴식 중"),
            ),
            createdAt = 0L,
            updatedAt = 0L,
            typeUpdatedAt = 0L,
        )
    ),
    ManagerOperatorStatus(
        manager = Manager(
            id = "3",
            channelId = "1",
            defaultName = "누구",
            statusEmoji = "\uD83D\uDE07",
            operator = false,
        ),
        operatorStatus = OperatorStatus(
            managerId = "3",
            channelId = "1",
            id = "3",
            operatorStatusType = OperatorStatusType(
                OperatorStatusType.State("off", "근무 종료"),
                OperatorStatusType.Type("off", "off", "퇴근"),
            ),
            createdAt = 0L,
            updatedAt = 0L,
            typeUpdatedAt = 0L,
        )
    ),
)

/**
 * Two Manager values whose ids, channel, emoji and operator flags match the first two entries
 * above.
 */
private val managers = listOf(
    Manager(
        id = "1",
        channelId = "1",
        defaultName = "홍길동",
        statusEmoji = "\uD83D\uDE07",
        operator = true,
    ),
    Manager(
        id = "2",
        channelId = "1",
        defaultName = "김철수",
        managerDoNotDisturb = true,
        operator = true,
    ),
)

/**
 * One manager row of the results, drawn with TelteNoItem and marked when the manager is the
 * signed-in one. A Toggle row with a switch state shows the switch and the status name of an
 * operator, and taps open the row; a Toggle with no switch state and a Badge row show only the
 * manager.
 */
object ListItemTrailing {
    sealed interface Type {
        class Toggle(val toggleState: SwitchState?) : Type

        class Badge : Type
    }
}

@Composable
private fun ListItem(
    managerId: String,
    managerOperatorStatus: ManagerOperatorStatus,
    manageState: ListItemTrailing.Type,
    onItemClicked: (ManagerOperatorStatus) -> Unit,
) {
    val manager = managerOperatorStatus.manager
    val toggleState = (manageState as? ListItemTrailing.Type.Toggle)?.toggleState
    val modifier = Modifier
        .clickable { onItemClicked(managerOperatorStatus) }
        .addListItemPadding()
    if (toggleState != null) {
        TelteNoItem(
            manager,
            manager.id == managerId,
            toggleState,
            false,
            managerOperatorStatus.statusName.takeIf { manager.operator },
            modifier,
        )
    } else {
        TelteNoItem(manager, manager.id == managerId, false, modifier)
    }
}

@Composable
private fun ListItem(
    managerId: String,
    manager: Manager,
    manageState: ListItemTrailing.Type,
) {
    TelteNoItem(manager, manager.id == managerId, false, Modifier.addListItemPadding())
}
