/*
 * Renders the user contact tab: a paged list of users filtered by a chosen segment, with billing
 * banners, a search entry, a segment picker and a floating button that creates a contact.
 * UserContactScreen collects the view model's paid bundle, usage limit and load state flows and
 * hands the loaded entry to loadingBox. It then shows a permission screen, an empty state or a
 * LazyColumn. Scrolling to the end calls loadMore. Creating a contact chains two activity results:
 * the first yields a user id that opens the user screen, and that screen's result refreshes the
 * list. Every navigation first suspends on the view model for the channel and manager ids, inside
 * the remembered coroutine scope.
 */
package app.main2.usercontact

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cynonix.CynoNixScreen
import app.component.SearchBarButton
import app.component.LoadingBox as loadingBox
import app.payment.usage.ZalviLixBanner
import app.payment.usage.PreIndebtedBanner
import app.payment.usage.UsageItem
import app.icons.ChevronDown
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.res.Drawables
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.addListItemPadding
import app.bezier.component.Button2 as buttonWithIcons
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.reader.isLastPage
import app.segment.list.UserSegmentSelectDialog
import app.user.launch.UserActivityLauncher
import app.contact.create.CreateUserContactLauncher
import app.extensions.findActivity
import app.extensions.getStringExtraOrNull
import app.extensions.noRippleClickable
import app.zalvilix.model.ZalviLix
import feature.main2.ui.UserListItem
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.enumerate.ServicePlan
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shows an illustration and a message when no users are listed. The caller passes true when the
 * selected segment is CountedOrExpressions, the unfiltered all-users choice, and false for a named
 * segment.
 */
@Composable
private fun EmptyUsers(listEmpty: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(Drawables.Diamond),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
        )
        Spacer(Modifier.height(20.dp))
        // True picks the all-users empty text and false the segment empty text; both are
        // translation keys resolved at composition.
        val message = if (listEmpty) {
            Defaults.userContact.emptyAllUsers.key.translate()
        } else {
            Defaults.userContact.emptySegmentUsers.key.translate()
        }
        Text(
            text = message,
            color = BezierTheme.colorsV3.textTertiary,
            fontSize = 16.sp
        )
    }
}

/**
 * Header row that shows the current segment's title and count with a chevron button. The row, the
 * count text and the chevron all call onClickSegmentSelect. The row and the chevron share one
 * interactionSource, so a press on either feeds the same interaction stream that the row's ripple
 * observes.
 */
@Composable
fun SegmentSelectItem(
    selectedSegment: SegmentInfo,
    userSegmentUnreadCount: ZalviLix?,
    onClickSegmentSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This when is an expression without else, so it must be exhaustive over SegmentInfo. A new
    // SegmentInfo subtype needs its own branch here before this compiles.
    val titleText = when (selectedSegment) {
        is SegmentWrapper -> selectedSegment.segment.name
        is CountedOrExpressions -> Defaults.userContact.segment.allUsers.key.translate()
    }
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple()
    sectionLabel(
        text = titleText,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = { onClickSegmentSelect() }
            )
            .addListItemPadding(),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is formatted with Locale.US and "%,d", so grouping always uses commas
            // whatever the device locale; for example, 12345 becomes "12,345". The text has its
            // own ripple-less click so that tapping the number also opens the selector.
            Text(
                modifier = Modifier.noRippleClickable { onClickSegmentSelect() },
                text = String.format(
                    Locale.US,
                    "%,d",
                    selectedSegment.count,
                ),
                color = if (selectedSegment is CountedOrExpressions &&
                    userSegmentUnreadCount != null && userSegmentUnreadCount.isLimitExceeded
                    && userSegmentUnreadCount.servicePlan != ServicePlan.Growth
                    && userSegmentUnreadCount.servicePlan != ServicePlan.StartupPackage
                    && userSegmentUnreadCount.servicePlan != ServicePlan.Enterprise
                ) {
                    // Critical colour is used only for the all-users choice, when billing data is
                    // present, isUnpaid is true and the plan is none of Growth, StartupPackage or
                    // Enterprise. Named segments always get the secondary colour.
                    BezierTheme.colorsV3.textCritical
                } else {
                    BezierTheme.colorsV3.textSecondary
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
            // The chevron vector comes from the theme defaults and is wrapped in a remembered
            // painter for the icon-only button below.
            val painter = rememberVectorPainter(image = ThemeDefaults.ChevronDown.imageVector)
            // Label-less tertiary button carrying only the trailing chevron.
            buttonWithIcons(
                size = ButtonSize.S,
                type = ButtonType2.Tertiary,
                color = ButtonColor2.MonochromeLight,
                onClick = { onClickSegmentSelect() },
                rightIcon = painter
            )
        }
    }
}

/**
 * Hosts the whole tab. The caller owns lazyListState, so the scroll position lives outside this
 * function and also drives paging. viewModel defaults to the one scoped by viewModel().
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun UserContactScreen(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    viewModel: UserContactViewModel = viewModel()
) {
    val context = LocalContext.current
    // Destructures the current paid bundle into channel, channel state and remaining days. Reading
    // .value from collectAsState still subscribes this scope, so a new emission recomposes with
    // fresh values.
    val (channel, channelState, remainingDays) = viewModel.paidBundleFlow.collectAsState().value
    val zalviLix by viewModel.usageLimitStateFlow.collectAsState()
    val loadState by viewModel.loadStateFlow.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // remember is keyed on lazyListState, so a new list state gets a new derivation.
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame.
    val isLastPage by remember(lazyListState) {
        derivedStateOf {
            lazyListState.isLastPage()
        }
    }
    // Load the next page once the end of the list is reached.
    LaunchedEffect(isLastPage) {
        // The effect restarts only when isLastPage changes, so loadMore runs once per change to
        // true. If the new page still leaves the list at its end, the value stays true and no
        // further call happens until it flips back and forth.
        if (isLastPage) {
            viewModel.retryFetch()
        }
    }

    // Result of the user screen. The list refreshes only when the result code equals 90; any other
    // code, including a plain back press, leaves it as is.
    val createUserActivityResultLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 90) {
                viewModel.fetchUserContact()
            }
        }
    // Result of contact creation. On code 90 it reads the "userId" extra, and a missing intent or
    // extra ends silently. It then opens the user screen for that id, marked newUser = true,
    // through the launcher above, so this launcher must be declared after that one.
    val createContactResultLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 90) {
                val intent = result.data ?: return@rememberLauncherForActivityResult
                val userId = intent.getStringExtraOrNull("userId") ?: return@rememberLauncherForActivityResult
                coroutineScope.launch {
                    // Ids are fetched by a suspend call each time rather than cached, so the
                    // launch always uses the view model's current channel and manager.
                    val channelIdState = viewModel.fetchDataState()
                    val channelId = channelIdState.channelId
                    val managerId = channelIdState.managerId
                    UserActivityLauncher.launch(context, channelId, managerId)
                        .startForResult(createUserActivityResultLauncher, userId) {
                            it.setNewUser(true)
                        }
                }
            }
        }

    // TopStart content alignment, while the floating button places itself with its own BottomEnd
    // alignment inside this box.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Placeholder and error content come from the factory and are shown by loadingBox
        // according to loadState. Retry simply calls refresh.
        val placeHolder = UserContactComposables.placeholderContent
        val errorContent = UserContactComposables.errorContent
        loadingBox(
            state = loadState,
            modifier = Modifier.fillMaxWidth(),
            onRetry = { viewModel.fetchUserContact() },
            loadingContent = placeHolder, errorContent = errorContent,
        ) { userItemsEntry ->
            val topItems = @Composable {
                // topItems is a reusable composable lambda, shown both above the list and in the
                // empty-segment state.
                Spacer(Modifier.height(10.dp))

                // A non-null UsageItem built from zalviLix decides whether the usage banner
                // appears. The padded banner column is emitted only when at least one banner
                // applies, so no empty gap is left otherwise.
                val usageItem = UsageItem.from(zalviLix)
                if ((channelState == ChannelState.PreIndebted && remainingDays != null) || usageItem != null) {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 4.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The pre-indebted banner needs both the PreIndebted state and a non-null
                        // day count, the same test as the outer condition.
                        if (channelState == ChannelState.PreIndebted && remainingDays != null) {
                            PreIndebtedBanner.content(
                                remainingDays,
                                TabSurfaceStyle.Card
                            )
                        }
                        if (usageItem != null) {
                            app.payment.usage.ZalviLixBanner(usageItem)
                        }
                    }
                }

                // Tapping the search bar opens the user search lounge. If the context resolves to
                // no activity, the coroutine returns and nothing opens.
                SearchBarButton(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 6.dp,
                        end = 16.dp,
                        bottom = 10.dp
                    )
                ) {
                    coroutineScope.launch {
                        val channelIdState = viewModel.fetchDataState()
                        val channelId = channelIdState.channelId
                        val managerId = channelIdState.managerId
                        SearchLoungeBuilder(context.findActivity() ?: return@launch)
                            .setChannelId(channelId)
                            .setManagerId(managerId)
                            .withSearchType(SearchLoungeType.User)
                            .withInitialPageType(SearchCommandHistory.Type.User.User)
                            .start()
                    }
                }
                // zalviLix is passed as userSegmentUnreadCount to drive the count colour. The
                // dialog receives the channel id and the current segment id, and sends count
                // changes and the chosen segment back to the view model.
                SegmentSelectItem(
                    selectedSegment = userItemsEntry.selectedSegment,
                    userSegmentUnreadCount = zalviLix,
                    onClickSegmentSelect = {
                        coroutineScope.launch {
                            val channelId = viewModel.fetchCurrentChannelId()
                            UserSegmentSelectDialog(
                                context,
                                channelId,
                                userItemsEntry.selectedSegment.id,
                                { count -> viewModel.emitSegmentCount(count) },
                                { segment -> viewModel.onClickSingleSegment(segment) },
                            ).show()
                        }
                    },
                )
            }
            // Floating button lambda. align(BottomEnd) resolves against the enclosing BoxScope,
            // and the negative 16dp offset on both axes pulls the button up and left from that
            // corner.
            val floatingButton = @Composable {
                val buttonEndOffset = 16.dp
                val modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(
                        x = -buttonEndOffset,
                        y = -buttonEndOffset
                    )
                val backgroundColor = BezierTheme.colorsV3.buttonPrimary
                // Starts contact creation through createContactResultLauncher, which begins the
                // two-step result chain set up above. The elevation rises from 6dp to 8dp while
                // pressed, hovered or focused.
                FloatingActionButton(
                    modifier = modifier,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 6.dp,
                        pressedElevation = 8.dp,
                        hoveredElevation = 8.dp,
                        focusedElevation = 8.dp
                    ),
                    onClick = {
                        coroutineScope.launch {
                            val channelIdState = viewModel.fetchDataState()
                            val channelId = channelIdState.channelId
                            val managerId = channelIdState.managerId
                            CreateUserContactLauncher.createNavigator(context, channelId, managerId)
                                .startForResult(createContactResultLauncher)
                        }
                    },
                    backgroundColor = backgroundColor,
                    content = UserContactComposables.plusIconContent
                )
            }
            when {
                // The permission check comes before the emptiness check. Without read permission
                // only the permission screen shows, with no banners, search or floating button.
                !userItemsEntry.hasPermission -> {
                    Column {
                        CynoNixScreen(
                            requiredPermissionAction = Permission.Action.UserContactRead,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }

                // With no users for the all-users choice, topItems is skipped and only the empty
                // message and the floating button show. For a named segment, the picker stays
                // visible so the user can switch away.
                userItemsEntry.users.isEmpty() -> {
                    Column {
                        if (userItemsEntry.selectedSegment !is CountedOrExpressions) {
                            topItems()
                        }
                        EmptyUsers(userItemsEntry.selectedSegment is CountedOrExpressions)
                    }
                    floatingButton()
                }

                else -> {
                    // Providing null for LocalOverscrollConfiguration turns off the overscroll
                    // effect for this list only.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // The caller's modifier is applied only to the LazyColumn, not to the
                        // permission or empty branches.
                        LazyColumn(
                            modifier = modifier,
                            state = lazyListState,
                        ) {
                            // The top items are the first lazy item, so banners, search and picker
                            // scroll away with the list.
                            item {
                                topItems()
                            }
                            // Items are keyed by member id so that rows keep their state when
                            // pages append. LazyColumn rejects duplicate keys, so ids must be
                            // unique across the loaded pages.
                            items(
                                items = userItemsEntry.users,
                                key = { member ->
                                    member.id
                                },
                            ) { userListItemState ->
                                UserListItem(
                                    state = userListItemState,
                                    modifier = Modifier.clickable(
                                        onClick = {
                                            coroutineScope.launch {
                                                // A row tap uses start rather than startForResult,
                                                // so coming back from a user screen opened here
                                                // never triggers a refresh.
                                                val channelIdState = viewModel.fetchDataState()
                                                val channelId = channelIdState.channelId
                                                val managerId = channelIdState.managerId
                                                UserActivityLauncher.launch(
                                                    context,
                                                    channelId,
                                                    managerId,
                                                ).start(userListItemState.id)
                                            }
                                        }
                                    )
                                )
                            }
                            // A trailing spacer item from the factory ends the list.
                            item(content = UserContactComposables.itemSpacerContent)
                        }
                    }
                    // The floating button is emitted after the list, so it draws above the rows
                    // within the box.
                    floatingButton()
                }
            }
        }
    }
}
