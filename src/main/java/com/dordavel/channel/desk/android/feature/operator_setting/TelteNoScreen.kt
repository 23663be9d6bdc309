/*
 * Shows the operator settings screen for one channel and manager, with two tabs.
 * TelteNoScreen reads the view model's load state and builds one on/off switch per manager
 * from it. It asks the view model to initialize and to watch operator events, and it wraps each
 * navigation launcher in a callback. It then hands all of this to TelteNoScreenContent,
 * which draws only what it is given. That content shows a top bar, a loading wrapper, optional
 * banners, a tab row and a horizontal pager whose pages follow the order of
 * TelteNoTab.entries.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import android.content.Intent
import androidx.compose.foundation.background
import app.icons.getSearch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState

import dialog.LocalDialogController

import app.icons.Headset

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

import app.button.GlobalNavigation

import app.ui.text.Translations
import app.ui.text.translate

import app.component.LoadingBox
import app.component.VerticalSpacer

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusType

import app.manager.list.ManagerOnlineItem
import app.presence.ManagerOnlineOperatorStatus

import app.payment.usage.ZalviLixBannerWithRemovedUsage
import app.payment.usage.UsageItem

import settlement.ManagerSettlementBanner

import operatorstatus.OperatorStatusSettingsLauncher
import com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivity
import app.profile.launch.ProfileIntentFactory as ProfileLauncher

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

import app.bezier.component.Tab as PagerTabRow
import com.dordavel.channel.desk.android.feature.operator_setting.getTranslatedName as title
import app.bezier.component.SwitchState

// Sample data for previews.
private val previewOperatorStatuses = listOf(
    ManagerOnlineOperatorStatus(
        Manager("1", "1", "홍길동", statusEmoji = "😇", operator = true),
        Online("1", "1"),
        OperatorStatus(
            "1", "1", "1",
            OperatorStatusType(
                OperatorStatusType.State("active", "응대 중", typeSelectable = false),
                OperatorStatusType.Type("waiting", "active", "대기 중"),
            ),
            0L, 0L, 0L,
        ),
    ), ManagerOnlineOperatorStatus(
        Manager("2", "1", "김철수", managerDoNotDisturb = true, operator = true),
        null,
        OperatorStatus(
            "2", "1", "2",
            OperatorStatusType(
                OperatorStatusType.State("away", "자리 비움", typeSelectable = true),
                OperatorStatusType.Type("rest", "away", "휴식 중"),
            ),
            0L, 0L, 0L,
        ),
    ), ManagerOnlineOperatorStatus(
        Manager("3", "1", "누구", statusEmoji = "😇", operator = false),
        null,
        OperatorStatus(
            "3", "1", "3",
            OperatorStatusType(
                OperatorStatusType.State("off", "근무 종료", typeSelectable = true),
                OperatorStatusType.Type("off", "off", "퇴근"),
            ),
            0L, 0L, 0L,
        ),
    )
)

private val previewOnlineManagers = listOf(
    ManagerOnlineItem(
        Manager("1", "1", "홍길동", statusEmoji = "😇", operator = true),
        Online("1", "1"),
    ), ManagerOnlineItem(
        Manager("2", "1", "김철수", managerDoNotDisturb = true, operator = true),
        null,
    )
)

private val previewManager = listOf(
    Manager("3", "1", "이영희", operator = true)
)

/**
 * Entry composable that owns the view model and the context-bound callbacks, so that
 * TelteNoScreenContent can stay free of state and take its tab through initialTab.
 */
@Composable
fun TelteNoScreen(
    channelId: String,
    managerId: String,
    onBackPress: () -> Unit,
    viewModel: TelteNoViewModel = viewModel(),
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    val coroutineScope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    // The switch list is rebuilt whenever uiState changes, and only an IdleState yields entries.
    // Loading or failed states give an empty list, so no switch exists until the data has loaded.
    // Each switch starts from manager.operator. Turning one on goes through
    // checkOperatorSeatLimited rather than enabling right away, while turning one off calls
    // disableManagerOperator directly.
    val switchStates = remember(uiState) {
        (uiState as? IdleState<TelteNoUiState>)?.value?.managerOnlineOperatorStatuses?.map {
            Pair(
                it.manager.id, SwitchState(it.manager.operator) { active ->
                    if (active) viewModel.checkOperatorSeatLimited(channelId, it.manager.id)
                    else viewModel.disableManagerOperator(channelId, it.manager.id)
                },
            )
        } ?: emptyList()
    }

    // Keyed on Unit, so initialize runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        launch {
            viewModel.initialize(channelId, managerId)
        }
    }
    // Keyed on switchStates, so each rebuilt switch list cancels the earlier observer and starts a
    // new one. The view model therefore always gets the switches that are on screen now. The inner
    // launch is a child of the effect's coroutine and is cancelled along with it.
    LaunchedEffect(switchStates) {
        launch {
            viewModel.observeOperatorEvents(dialogController, context, coroutineScope, switchStates)
        }
    }

    // Opens the operator setting search screen (TelteNoSearchActivity) for this channel and
    // manager. The content wires this to the search icon button in the top bar.
    val navigateSettlementScreen: () -> Unit = {
        context.startActivity(Intent(context, TelteNoSearchActivity::class.java).putExtra("channelId", channelId).putExtra("managerId", managerId))
    }

    // The screen's own managerId goes to prepare and the tapped row's id goes to launch, so the
    // two ids must not be swapped.
    val onSelectManagerToSend: (managerId: String) -> Unit = { selectedManagerId ->
        OperatorStatusSettingsLauncher.prepare(context, channelId, managerId).start(selectedManagerId)
    }

    // Uses the same split as the send callback: the current manager is passed to prepare and the
    // chosen manager to launch.
    val onSelectManagerToOpenPrifile: (managerId: String) -> Unit = { selectedManagerId ->
        ProfileLauncher.createLauncher(context, channelId, managerId).launch(selectedManagerId)
    }

    // Handed to LoadingBox, so the view model can load manager data again from inside the loading
    // wrapper.
    val onManagerFetch: () -> Unit = {
        viewModel.fetchManager()
    }

    TelteNoScreenContent(
        state = uiState,
        switchStates = switchStates,
        initialTab = TelteNoTab.Current,
        onBackPress = onBackPress,
        navigateSettlementScreen = navigateSettlementScreen,
        onSelectManagerToSend = onSelectManagerToSend,
        onSelectManagerToOpenPrifile = onSelectManagerToOpenPrifile,
        onManagerFetch = onManagerFetch,
    )
}

/**
 * Stateless layout: every change goes out through the callbacks. The default pagerState opens on
 * the page at initialTab's index in TelteNoTab.entries, and the page count is the number
 * of entries. For example, Current at index 0 opens the first page.
 */
@Composable
private fun TelteNoScreenContent(
    state: LoadState<TelteNoUiState>,
    switchStates: List<Pair<String, SwitchState>>,
    initialTab: TelteNoTab,
    onBackPress: () -> Unit,
    navigateSettlementScreen: () -> Unit,
    onSelectManagerToSend: (managerId: String) -> Unit,
    onSelectManagerToOpenPrifile: (managerId: String) -> Unit,
    onManagerFetch: () -> Unit,
    pagerState: PagerState = rememberPagerState(TelteNoTab.entries.indexOf(initialTab)) {
        TelteNoTab.entries.size
    },
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BezierTheme.colors.background)
    ) {
        // The top bar has one button with the search icon, and its click runs
        // navigateSettlementScreen, which opens the operator setting search screen.
        GlobalNavigation(
            onBackClick = onBackPress,
            title = {
                Text(text = translate(Translations.telteNo.title))
            },
            actions = {
                button(
                    icon = BezierIcons.getSearch().imageVector,
                    onClick = navigateSettlementScreen,
                )
            },
        )

        // weight(1f) makes the loading area fill the height left under the top bar. The inner
        // lambda gets the unwrapped TelteNoUiState, so banners, tabs and pager only draw
        // once LoadingBox passes data in.
        LoadingBox(state, Modifier.weight(1f), onManagerFetch) { uiState ->
            Column {
                TelteNoBanners(
                    uiState.hasOperator(),
                    uiState.getOperatorZalviLix(),
                    uiState.removedManagersCount,
                )
                // Tab titles come from TelteNoTab.entries in their declared order. The
                // pager's page indexes use that same order, so tab n and page n always match.
                PagerTabRow(TelteNoTab.entries.map { it.title() }, pagerState)
                // Each page index maps back to a tab through entries[page]. Current shows the
                // operator list. Any other tab shows the empty view when both onlineManagers and
                // managers are empty, and the settlement list otherwise.
                HorizontalPager(state = pagerState) { page ->
                    if (TelteNoTab.entries[page] == TelteNoTab.Current) {
                        CurrentOperatorsTabContent(
                            onlineManagersCount = uiState.operatorCount(),
                            operatorStatuses = uiState.managerOnlineOperatorStatuses.toImmutableList(),
                            myManagerId = uiState.myManagerId,
                            switchStates = switchStates,
                            onSelectManager = onSelectManagerToSend,
                        )
                    } else if (uiState.noManagers) {
                        EmptyManagersInSettlement()
                    } else {
                        ManagersInSettlementTabContent(
                            onlineManagers = uiState.managersInSettlementWithoutRemoved,
                            myManagerId = uiState.myManagerId,
                            onlineManagersCount = uiState.managersInSettlementCount,
                            operatorCount = uiState.operatorCount(),
                            managers = uiState.removedManagersInSettlement,
                            onSelectManagerToOpenPrifile = onSelectManagerToOpenPrifile,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the banner column only when at least one banner will show, so the column's 4dp top and 8dp
 * bottom padding never leaves a blank gap. For example, isRequiredManagerStatusSetting true with a
 * null usage item draws nothing. false with a null usage item draws only the settlement banner.
 * false with an item draws both, 10dp apart.
 */
@Composable
private fun TelteNoBanners(
    isRequiredManagerStatusSetting: Boolean,
    currentZalviLixItem: UsageItem?,
    removedManagersCount: Int,
) {
    if (isRequiredManagerStatusSetting.not() || currentZalviLixItem != null) {
        Column(
            modifier = Modifier.padding(
                top = 4.dp,
                bottom = 8.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (isRequiredManagerStatusSetting.not()) {
                ManagerSettlementBanner(Modifier.padding(horizontal = 16.dp))
            }
            currentZalviLixItem?.let {
                ZalviLixBannerWithRemovedUsage(it, removedManagersCount, Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

@Composable
internal fun CurrentOperatorsTabContent(
    onlineManagersCount: Int,
    operatorStatuses: ImmutableList<ManagerOnlineOperatorStatus>,
    myManagerId: String,
    switchStates: List<Pair<String, SwitchState>>,
    onSelectManager: (managerId: String) -> Unit,
) {
    // A count header comes first, then one row per operator status. Each row is keyed by manager
    // id so that it keeps its state when the list reorders. LazyColumn rejects duplicate keys, so
    // manager ids must be unique in operatorStatuses.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            CurrentOperatorsCountItem(onlineManagersCount)
        }
        // Every row gets the full switchStates list and myManagerId, leaving it to the renderer to
        // find its own switch by manager id.
        items(
            items = operatorStatuses,
            key = { it.manager.id }
        ) { operatorStatus ->
            ManagerListItemRenderer(operatorStatus, myManagerId, switchStates, onSelectManager)
        }
    }
}

/**
 * Centered empty state with an 80dp headset icon over a bold 18sp title, filling the whole pager
 * page.
 */
@Composable
internal fun EmptyManagersInSettlement() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = BezierIcons.Headset.imageVector,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = BezierTheme.colors.icon
        )
        VerticalSpacer(20.dp)
        Text(
            text = translate(Translations.telteNo.emptySettlement.title),
            color = BezierTheme.colors.text,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Settlement tab list: a header with online and operator counts, the online managers, and then the
 * plain managers list. Both manager lists share one LazyColumn and are keyed by manager id, so an
 * id must not appear in both.
 */
@Composable
internal fun ManagersInSettlementTabContent(
    onlineManagers: List<ManagerOnlineItem>,
    myManagerId: String,
    onlineManagersCount: Int,
    operatorCount: Int,
    managers: List<Manager>,
    onSelectManagerToOpenPrifile: (managerId: String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            ManagersCountItem(onlineManagersCount, operatorCount)
        }
        // Each online row opens that manager's profile through onSelectManagerToOpenPrifile, and
        // myManagerId is passed along with it.
        items(
            items = onlineManagers,
            key = { it.manager.id }
        ) { onlineManager ->
            OperatorListItemRenderer(onlineManager, onSelectManagerToOpenPrifile, myManagerId)
        }
        // Managers who are not operators follow below a separator.
        if (managers.isNotEmpty()) {
            item {
                ManagersSeparator()
            }
            items(
                items = managers,
                key = { it.id }
            ) { manager ->
                ManagerRowRenderer(manager, onSelectManagerToOpenPrifile)
            }
        }
    }
}
