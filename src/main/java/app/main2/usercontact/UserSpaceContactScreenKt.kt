/*
 * Composes a contacts screen with a title, optional enterprise-plan and tutorial banners, and a
 * tab row over a horizontal pager that switches between device contacts and user contacts. The
 * public composable connects the view model to the UI. It resolves the current channel and manager
 * ids for the tutorial banner click, collects blocked-user state to show a bottom sheet, listens
 * for channel events that start the blocked-user list, and builds the callback that opens a
 * selected user. The private content composable holds no state and only renders the states and
 * lambdas it is given.
 */
package app.main2.usercontact

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import app.user.launch.UserActivityLauncher
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.extensions.translateInComposition
import feature.main2.ui.EnterpriseServicePlanNeededBanner
import feature.main2.ui.TutorialBanner
import feature.main2.ui.rememberOnClickTutorialBannerLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import blockeduser.intent.BlockedUserListLauncher
import app.devicecontact.DeviceContactScreen
import app.ui.theme.BezierTheme
import app.bezier.component.Tab

/**
 * Shows the user contact screen with the tutorial banner, the device contact tab and the user tab.
 */
@Composable
fun UserSpaceContactScreen(
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    userContactLazyListState: LazyListState,
    deviceContactLazyListState: LazyListState,
    pagerState: PagerState,
    viewModel: UserContactViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // produceState starts as null and is filled once the suspending fetchDataState returns, so
    // tutorialBannerAction stays null until the ids are known, and the banner gets a no-op click
    // handler through the fallback passed below.
    val tutorialBannerAction: (() -> Unit)? =
        produceState<ChannelIdState?>(initialValue = null) {
            value = viewModel.fetchDataState()
        }.value?.let { id ->
            rememberOnClickTutorialBannerLambda(id.channelId, id.managerId)
        }

    // Any result code other than 90 is ignored, so backing out of the launched activity does not
    // notify the view model.
    val userActivityLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 90 is the custom result code handled by the view model
        if (result.resultCode == 90) {
            viewModel.fetchUserContact()
        }
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // bottom sheet is composed only while the flow's latest value is true.
    val isBlockedListShow by viewModel.shouldShowSkeleton.collectAsStateWithLifecycle()
    if (isBlockedListShow) {
        BlockedUserListBottomSheet(
            viewModel::onManageBlockedUserClick,
            viewModel::hideSkeleton
        )
    }

    // Keying on Unit starts this collector once when the screen enters composition and cancels it
    // when the screen leaves. Every event type except LaunchActivity is dropped.
    LaunchedEffect(key1 = Unit) {
        viewModel.segmentEvents.collectLatest { event ->
            if (event is BlockedUserRoute.StartBlockedUserListActivity) {
                BlockedUserListLauncher
                    .createLaunchRequest(
                        context,
                        event.channelId,
                        event.managerId
                    )
                    .start()
            }
        }
    }

    val modifier = Modifier
        .fillMaxSize()
        .background(BezierTheme.colors.background)

    // The steps run in order inside a composition-scoped coroutine. The pager first animates to
    // the user page, then the ids are fetched, then the user activity is launched for the selected
    // id with the new-user flag set. If the screen leaves composition midway, the coroutine is
    // cancelled and nothing is launched.
    val onUserIdSelected: (String) -> Unit = { userId: String ->
        coroutineScope.launch {
            // The enum ordinal is used as the page index, so the declaration order of ChatState
            // must match the pager's page order.
            pagerState.animateScrollToPage(ChatState.User.ordinal)
            val user = viewModel.fetchDataState()
            UserActivityLauncher.launch(context, user.channelId, user.managerId)
                .startForResult(userActivityLauncher, userId) { it.setNewUser(true) }
        }
    }
    UserSpaceContactScreenContent(
        pagerState,
        deviceContactLazyListState,
        userContactLazyListState,
        tutorialProgress,
        shouldUpgradeEntPlanState,
        tutorialBannerAction ?: {},
        onUserIdSelected,
        modifier
    )
}

@Composable
private fun UserSpaceContactScreenContent(
    pagerState: PagerState,
    deviceContactLazyListState: LazyListState,
    userContactLazyListState: LazyListState,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    onTutorialBannerClick: () -> Unit,
    onUserIdSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // In a Compose preview, inspection mode is true and the pager pages are left empty. The title,
    // banners and tabs still render.
    val isInspectionMode = LocalInspectionMode.current
    Column(
        modifier = modifier
    ) {
        // Title
        val title = Defaults.userSpace().contact().title()
        Text(
            text = title.translate(),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 8.dp),
            color = BezierTheme.colors.onSurface,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold
        )

        // Enterprise service plan needed banner (if applicable)
        if (shouldUpgradeEntPlanState.value) {
            EnterpriseServicePlanNeededBanner(
                Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 4.dp, bottom = 8.dp
                )
            )
        }

        // Tutorial banner (if applicable)
        val progress = tutorialProgress.value
        // A value of -1.0f hides the banner. Any other value is treated as a fraction and shown as
        // a truncated percent, so 0.456 becomes 45.6 and then 45.
        if (progress != -1.0f) {
            TutorialBanner(
                progress = (progress * 100).toInt(),
                onClick = onTutorialBannerClick,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp)
            )
        }

        // Tabs for device and user contacts
        val tabTitles = ChatState.entries.map { it.title.translateInComposition() }
        // The tab titles follow ChatState.entries order, which is the same order that fromPage
        // maps pages back to states, so the tabs and the pages stay aligned.
        Tab(tabTitles, pagerState)

        // Content of the pager
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(BezierTheme.colors.background)
        ) { page ->
            if (!isInspectionMode) {
                // The when expression covers every ChatState entry. Only the device page receives
                // onUserIdSelected, which moves the pager to the user page and opens the user
                // activity.
                when (ChatState.fromPage(page)) {
                    ChatState.Device -> DeviceContactScreen(
                        deviceContactLazyListState,
                        onUserIdSelected
                    )

                    ChatState.User -> UserContactScreen(userContactLazyListState)
                }
            }
        }
    }
}
