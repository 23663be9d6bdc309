/*
 * Renders the team contact tab: a header with the title, optional plan and tutorial banners and a
 * search button, then the list of managers with their online status, plus a floating button at the
 * bottom end. The manager list comes from the view model as a state flow of LoadState, and
 * loadingBox picks which content to show. While loading, only the header and a progress indicator
 * appear. Channel and manager ids are fetched from the view model each time a click needs them, so
 * every click launches a coroutine in the composition's scope.
 */
package app.galreren

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import app.component.SearchBarButton
import app.component.DefaultProgressContent as defaultProgressContent
import app.component.LoadingBox as loadingBox
import app.extensions.findActivity
import app.invite2.InviteManagerIntentFactory
import app.manager.list.ManagerOnlineItem
import app.manager2.isCurrentAccount
import app.profile.launch.ProfileIntentFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import feature.main2.ui.EnterpriseServicePlanNeededBanner
import feature.main2.ui.ManagerWithOnlineListItem
import feature.main2.ui.TutorialBanner
import feature.main2.ui.rememberOnClickTutorialBannerLambda
import kotlinx.coroutines.launch

@Composable
fun GalreRenScreen(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    viewModel: GalreRenViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    val contactsState = viewModel.managerOnlineItems.collectAsState()
    val scope = rememberCoroutineScope()

    // Starts as null and is filled once fetchDataState returns, so anything that reads it must
    // handle the null case.
    val channelIdState = produceState<ChannelIdState?>(null) {
        value = viewModel.fetchDataState()
    }
    // Stays null until the ids arrive; callers fall back to an empty lambda, so a tutorial banner
    // tap made before then does nothing.
    val tutorialBannerClickHandler = channelIdState.value?.let {
        rememberOnClickTutorialBannerLambda(channelId = it.channelId, managerId = it.managerId)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Reading the state's value here subscribes this composition to it, so every new LoadState
        // from the flow recomposes the box and can switch between the loading, data and error
        // content.
        loadingBox(contactsState.toLoadState(), onRetry = {},
                idleContent = { contacts ->

                    LazyColumn(
                        modifier = modifier,
                        state = lazyListState
                    ) {

                        // The header is the first lazy item, so it scrolls away with the list
                        // instead of staying pinned.
                        item {
                            TopItem(
                                viewModel = viewModel,
                                tutorialProgress = tutorialProgress,
                                shouldUpgradeEntPlanState = shouldUpgradeEntPlanState,
                                onTutorialBannerClick = tutorialBannerClickHandler ?: {}
                            )
                        }

                        // The manager id is used as the item key, so ids must be unique in the
                        // list, because Compose rejects duplicate keys in a lazy list. Keys also
                        // let row state follow a manager when the list is reordered.
                        items(
                            items = contacts,
                            key = { it.manager.id }
                        ) { item ->
                            ManagerWithOnlineListItem(
                                managerOnlineItem = item,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        scope.launch {
                                            // The ids are fetched again at click time instead of
                                            // reading channelIdState, so a tap made before
                                            // produceState finishes still gets real ids.
                                            val channelIdState = viewModel.fetchDataState()
                                            ProfileIntentFactory.createLauncher(
                                                context,
                                                channelIdState.channelId,
                                                channelIdState.managerId
                                            )
                                                .launch(item.manager.id)
                                        }
                                    },
                                isMine =
                                with(
                                    item.manager
                                ) { isCurrentAccount() }
                            )
                        }

                        // The trailing item comes from a shared GalreRenComposables instance
                        // and sits after the last manager row.
                        item(content = GalreRenComposables.itemContent)
                    }

                    FloatingActionButton(
                        onClick = {
                            scope.launch {
                                // As with the row click, the ids are fetched inside the coroutine,
                                // so the button works even while channelIdState is still null.
                                val channelIdState = viewModel.fetchDataState()
                                InviteManagerIntentFactory.createLauncher(
                                    context,
                                    channelIdState.channelId,
                                    channelIdState.managerId
                                ).launch()
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(x = (-16).dp, y = (-16).dp),
                        backgroundColor = BezierTheme.getColorsV3().fabBackground(),
                        elevation = FloatingActionButtonDefaults.elevation(
                            defaultElevation = 6.dp,
                            pressedElevation = 8.dp,
                            focusedElevation = 8.dp,
                            hoveredElevation = 8.dp
                        ),
                        content = GalreRenComposables.headerContent
                    )
                },
                errorContent = { _, _ -> },
                loadingContent = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header is repeated in the loading branch so the title, banners and
                        // search stay visible before the list arrives. The error branch renders
                        // nothing, not even this header.
                        TopItem(
                            viewModel = viewModel,
                            tutorialProgress = tutorialProgress,
                            shouldUpgradeEntPlanState = shouldUpgradeEntPlanState,
                            onTutorialBannerClick = tutorialBannerClickHandler ?: {}
                        )
                        // fillMaxHeight lets the progress content take up the space left below the
                        // header inside the Column.
                        defaultProgressContent(modifier = Modifier.fillMaxHeight())
                    }
                }
            )
    }
}

/**
 * Draws the shared header: a large translated title, then an enterprise plan banner only when
 * shouldUpgradeEntPlanState is true, then a tutorial banner unless the progress is -1, then a
 * search button. It keeps its own coroutine scope for the search click.
 */
@Composable
private fun TopItem(
    viewModel: GalreRenViewModel,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    onTutorialBannerClick: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val teamText = translate(Defaults.galreRen().title().key())

    Text(
        text = teamText,
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            bottom = 8.dp
        ),
        color = BezierTheme.getColorsV3().titleText,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold
    )

    if (shouldUpgradeEntPlanState.value) {
        EnterpriseServicePlanNeededBanner(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 8.dp)
        )
    }
    val progress = tutorialProgress.value
    // -1f is the value that hides the banner. Any other value is taken as a fraction from 0 to 1
    // and turned into a whole percentage.
    if (progress != -1f)
        // toInt truncates rather than rounds. For example, 0.425 becomes 42, and 0.999 becomes 99,
        // not 100.
        TutorialBanner(
            progress = (progress * 100).toInt(),
            onClick = onTutorialBannerClick,
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp)
        )
    SearchBarButton(
        modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 10.dp),
        onClick = {
            scope.launch {
                val channelIdState = viewModel.fetchDataState()
                // If the context does not resolve to an Activity, the coroutine returns and the
                // search screen is not started.
                val activity = context.findActivity() ?: return@launch
                // The search opens scoped to team search, starting on the manager page of the team
                // history type, with the current channel and manager ids.
                SearchLoungeBuilder(activity = activity)
                    .setChannelId(channelIdState.channelId)
                    .setManagerId(channelIdState.managerId)
                    .withSearchType(searchSpace = SearchLoungeType.Team)
                    .withInitialPageType(searchPageType = SearchCommandHistory.Type.Team.Manager)
                    .start()
            }
        }
    )
}

/**
 * Only unwraps the State. Because the value is read during composition, the caller recomposes
 * whenever the LoadState changes.
 */
private fun State<LoadState<List<ManagerOnlineItem>>>.toLoadState() = value
