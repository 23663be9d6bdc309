/*
 * Builds the main screen's modal side drawer. MainSideDrawer wraps the screen content in a
 * ModalNavigationDrawer whose panel is MainSideDrawerContent, fed by the view model's uiState.
 * That panel shows a loading wrapper and, once data is present, a lazy list made of
 * CurrentChannelContent (avatar, name, description and setting rows) followed by the
 * channel-switch rows from moveChannelContent. Clicks flow back up as callbacks, and
 * MainSideDrawer routes them to the view model, to deep-link intents, or to an activity-result
 * launcher whose result codes decide whether to restart the main screen or switch channel. The
 * view model refreshes only while the drawer is open.
 */
package feature.main2.ui

import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.component.LoadingBox
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dordavel.channel.plugin.android.BuildConfig
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.bezier.component.Avatar
import io.channel.desk.android.domain.enumerate.ChannelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dordavel.channel.desk.android.R
import app.ui.text.TranslationKeys
import app.ui.text.localizedString as translation
import app.ui.text.resolveString as translate
import app.bezier.component.ListItemSize
import app.extensions.ifTrue
import app.extensions.withAnimation
import app.main.MainLauncher
import coil.compose.rememberAsyncImagePainter as rememberUrlPainter
import app.ui.theme.BezierTheme

/**
 * Hosts the drawer around content. The drawer is closed on the caller's coroutineScope, and
 * channelStateState is read at click time rather than at composition, so a block that arrives
 * later still gates the setting actions. Gestures work only while isChannelListOpen is true, but
 * the drawer can still be opened or closed through drawerState.
 */
@Composable
fun MainSideDrawer(
    drawerState: DrawerState,
    channelStateState: State<LoadState<ChannelState>>,
    coroutineScope: CoroutineScope,
    isChannelListOpen: Boolean,
    onMoveToUserChatInbox: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MainSideDrawerViewModel = hiltViewModel(),
    content: @Composable () -> Unit,
) {

    val context = LocalContext.current
    // collectAsState recomposes the drawer panel with every new LoadState the view model emits.
    val state by viewModel.state.collectAsState()

    // Walks the ContextWrapper chain to the hosting activity, if there is one.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as Activity?

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // Result code 58 shows a completion toast, starts the main screen again for the
            // current channel with no animation, and then finishes the hosting activity. If the
            // context is not inside an activity, only the new screen is started.
            58 -> {
                Toast.show(context, translate(TranslationKeys.common.alert.requestCompleted, context))
                coroutineScope.launch {
                    MainLauncher.create(context)
                        .withAnimation(Animation.None)
                        .start(viewModel.fetchCurrentChannelId())
                    activity?.finish()
                }
            }

            // Result code 97 acts only when the returned intent carries a channelId string extra.
            // A missing intent, extras or key skips the branch, so the drawer stays open and
            // nothing is selected. Any other result code, including cancellation, does nothing.
            97 -> {
                result.data?.extras?.getString("channelId")?.let { channelId ->
                    coroutineScope.launch { drawerState.close() }
                    // Selection is requested at once, while the close animation runs in parallel
                    // on the caller's scope.
                    viewModel.openChannel(channelId)

                    // Called after selectChannel has been asked to switch. Nothing here waits for
                    // the switch to finish before moving to the inbox.
                    onMoveToUserChatInbox()
                }
            }
        }
    }

    // Keyed on drawerState.currentValue, so the effect restarts each time the drawer settles. Open
    // starts refreshing and any other value stops it, which also means stopRefreshing runs on
    // first composition when the drawer starts closed.
    LaunchedEffect(viewModel, drawerState.currentValue) {
        if (drawerState.currentValue == DrawerValue.Open) {
            viewModel.startRefreshing()
        } else {
            viewModel.stopRefreshing()
        }
    }

    // Channel setting, manager setting, settings and help are ignored while the channel is blocked
    // or its state has not loaded. Invite, channel switching, add channel, channel list and retry
    // always act.
    ModalNavigationDrawer(
        drawerContent = {
            MainSideDrawerContent(
                state = state,
                onClickChannelSetting = {
                    if (!channelStateState.isChannelBlocked()) {
                        // Channel setting and settings are handed the launcher, so a result from
                        // those screens comes back through the result-code handler above.
                        coroutineScope.launch { viewModel.openChannelSetting(context, launcher) }
                    }
                },
                onClickManagerSetting = {
                    if (!channelStateState.isChannelBlocked()) {
                        coroutineScope.launch { viewModel.openManagerSetting(context) }
                    }
                },
                onClickSetting = {
                    if (!channelStateState.isChannelBlocked()) {
                        coroutineScope.launch { viewModel.openSetting(context, launcher) }
                    }
                },
                onClickHelp = {
                    if (!channelStateState.isChannelBlocked()) {
                        coroutineScope.launch { viewModel.openHelp(context) }
                    }
                },
                onClickInvite = {
                    coroutineScope.launch { viewModel.openInvite(context) }
                },
                onClickMoveChannel = { channelId ->
                    coroutineScope.launch { drawerState.close() }
                    viewModel.openChannel(channelId)
                },
                onClickAddChannel = {
                    coroutineScope.launch {
                        // Plain startActivity is used here, so any result from the add-channel
                        // screen is not observed. The URI comes from a string resource and is
                        // resolved by whichever activity handles ACTION_VIEW for it.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.scheme_add_channel)))
                        )
                    }
                },
                onClickOpenBot = {
                    coroutineScope.launch {
                        // Opens the channel list (the multi-channel setting screen) through the
                        // launcher rather than startActivity, so the channel chosen there comes
                        // back as result code 97 to the result-code handler above.
                        sideDrawerSlideCoroutine(context, launcher)
                    }
                },
                onClickOpenPlugin = {
                    viewModel.fetchChannels()
                },
                modifier = modifier
                    .width(330.dp)
                    .fillMaxHeight(),
            )
        },
        drawerState = drawerState,
        gesturesEnabled = isChannelListOpen,
    ) {
        // The main content is drawn beneath the drawer and stays composed whether the drawer is
        // open or closed.
        content()
    }
}

// A channel whose state has not loaded yet counts as blocked.
private fun State<LoadState<ChannelState>>.isChannelBlocked(): Boolean {
    // Only an IdleState holding a non-null ChannelState reaches isBlocked. Any other LoadState,
    // or an IdleState holding null, falls through the elvis to true. For example, a loading state
    // gives true, so the gated drawer actions do nothing.
    return ((value as? IdleState<*>)?.value as ChannelState?)?.isBlocked ?: true
}

/**
 * Emits the channel-switch section straight into the enclosing LazyColumn. With other channels it
 * adds an extra spacer, a header item, one row per channel and the add row. For example, two other
 * channels give 2 spacers + 1 header + 2 channel rows + 1 add row = 6 lazy items. With none, only
 * one spacer and the add row remain.
 */
private fun LazyListScope.moveChannelContent(
    currentChannelName: String,
    currentChannelAvatarUrl: String,
    otherChannels: List<ChannelListItem>,
    onClickMoveChannel: (String) -> Unit,
    onClickAddChannel: () -> Unit,
    onClickOpenBot: () -> Unit,
) {
    // Together with the next spacer, this gives 32 dp above the header rows when other channels
    // exist, and 16 dp above the add-channel row otherwise.
    if (otherChannels.isNotEmpty()) {
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }

    item { Spacer(modifier = Modifier.height(16.dp)) }

    if (otherChannels.isNotEmpty()) {
        item {
            // The channel-list row reuses onClickOpenBot, so tapping it opens the channel list
            // through the result launcher.
            ListItemContainer(
                modifier = Modifier
                    .clickable { onClickOpenBot() }
                    .padding(horizontal = 10.dp),
                buttonStyle = ButtonStyle.L,
                leading = { Icon(painter = painterResource(R.drawable.ic_channel_list), contentDescription = null) },
                center = { Text(text = translation(TranslationKeys.sideDrawer.channelList)) },
            )
            // The current channel row has no click handler. The check icon marks it as the active
            // channel, and it cannot be picked again from here.
            ListItemContainer(
                modifier = Modifier.padding(horizontal = 10.dp),
                buttonStyle = ButtonStyle.L,
                leading = { Avatar(rememberUrlPainter(currentChannelAvatarUrl)) },
                center = { Text(text = currentChannelName) },
                trailing = { Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null) },
            )
        }
    }

    // items is given no key, so rows are matched by position when the list changes. Each row shows
    // alert as plain text, zero included.
    items(otherChannels) { channel ->
        ListItemContainer(
            modifier = Modifier
                .clickable { onClickMoveChannel(channel.id) }
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Avatar(rememberUrlPainter(channel.avatarUrl)) },
            center = { Text(text = channel.name) },
            trailing = { Text(text = channel.alert.toString(), color = BezierTheme.colors.primary) },
        )
    }

    // The add-channel row is emitted whether or not other channels exist.
    item {
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onClickAddChannel)
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null) },
            center = { Text(text = translation(TranslationKeys.sideDrawer.addChannel)) },
        )
    }
}

/**
 * Renders the drawer panel. LoadingBox receives the whole LoadState, and its trailing lambda
 * builds the list from the loaded item. The retry action calls onClickOpenPlugin, which
 * MainSideDrawer maps to viewModel.fetchChannels(). The caller's modifier, carrying the 330 dp width and
 * full height, is applied to both LoadingBox and the LazyColumn.
 */
@Composable
private fun MainSideDrawerContent(
    state: LoadState<MainSideDrawerState>,
    onClickChannelSetting: () -> Unit,
    onClickManagerSetting: () -> Unit,
    onClickSetting: () -> Unit,
    onClickHelp: () -> Unit,
    onClickInvite: () -> Unit,
    onClickMoveChannel: (String) -> Unit,
    onClickAddChannel: () -> Unit,
    onClickOpenBot: () -> Unit,
    onClickOpenPlugin: () -> Unit,
    modifier: Modifier = Modifier,
) {

    LoadingBox(
        state = state,
        modifier = modifier.background(BezierTheme.colors.surface),
        onRetry = {
            onClickOpenPlugin()
        }
    ) { item ->
        LazyColumn(
            modifier = modifier
                .background(BezierTheme.colors.surface)
                .systemBarsPadding()
        ) {
            item { Spacer(modifier = Modifier.height(16.dp)) }
            // 현재 채널
            item {
                // The header and the setting rows share one lazy item, so they compose and scroll
                // as a single unit.
                CurrentChannelContent(
                    channelName = item.channelName,
                    channelAvatarUrl = item.channelAvatarUrl,
                    channelDescription = item.channelDescription,
                    isOn = item.inOperation,
                    onClickChannelSetting = onClickChannelSetting,
                    onClickManagerSetting = onClickManagerSetting,
                    onClickSetting = onClickSetting,
                    onClickHelp = onClickHelp,
                    onClickInvite = onClickInvite,
                )

                // BuildConfig.DEBUG is a build-time constant, so the debug entry appears only in
                // debug builds.
                if (BuildConfig.DEBUG) {
                    DebugModeEntry()
                }
            }

            item { Spacer(modifier = Modifier.height(16.dp)) }

            // This extension call adds several items directly into this LazyColumn rather than one
            // nested item.
            moveChannelContent(
                currentChannelName = item.channelName,
                currentChannelAvatarUrl = item.channelAvatarUrl,
                otherChannels = item.otherChannels,
                onClickMoveChannel = onClickMoveChannel,
                onClickAddChannel = onClickAddChannel,
                onClickOpenBot = onClickOpenBot,
            )

            item { Spacer(modifier = Modifier.height(16.dp)) }
        }
    }
}

/**
 * Lays out a header (large avatar, bold name, optional centred description) followed by five rows
 * wired to the given callbacks. It emits two Columns and a Spacer without a layout of its own, so
 * the calling scope decides how they are arranged.
 */
@Composable
private fun CurrentChannelContent(
    channelName: String,
    channelAvatarUrl: String,
    channelDescription: String?,
    isOn: Boolean,
    onClickChannelSetting: () -> Unit,
    onClickManagerSetting: () -> Unit,
    onClickSetting: () -> Unit,
    onClickHelp: () -> Unit,
    onClickInvite: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(34.dp))

        Avatar(
            rememberUrlPainter(channelAvatarUrl),
            size = Avatar.AvatarSize.Size90,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = channelName,
            color = BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )

        // A null description drops both the text and its 8 dp spacer above it.
        if (channelDescription != null) {
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = channelDescription,
                color = BezierTheme.colors.textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    Spacer(modifier = Modifier.height(10.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onClickChannelSetting)
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Icon(painter = painterResource(R.drawable.ic_channel_setting), contentDescription = null) },
            center = { Text(text = translation(TranslationKeys.sideDrawer.channelSetting)) },
        )
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onClickManagerSetting)
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Icon(painter = painterResource(R.drawable.ic_manager_setting), contentDescription = null) },
            center = { Text(text = translation(TranslationKeys.sideDrawer.managerSetting)) },
        )
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onClickSetting)
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Icon(painter = painterResource(R.drawable.ic_setting), contentDescription = null) },
            center = { Text(text = translation(TranslationKeys.sideDrawer.setting)) },
        )
        // The help row's right-hand text is a translated on or off status, chosen from isOn by
        // ifTrue.
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onClickHelp)
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Icon(painter = painterResource(R.drawable.ic_help), contentDescription = null) },
            center = { Text(text = translation(TranslationKeys.sideDrawer.help)) },
            trailing = {
                Text(
                    text = translation(isOn.ifTrue(TranslationKeys.setting.status.on, TranslationKeys.setting.status.off)),
                    modifier = Modifier.padding(end = 4.dp),
                    color = BezierTheme.colors.primary,
                    fontSize = 15.sp,
                )
            },
        )
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onClickInvite)
                .padding(horizontal = 10.dp),
            buttonStyle = ButtonStyle.L,
            leading = { Icon(painter = painterResource(R.drawable.ic_invite), contentDescription = null) },
            center = { Text(text = translation(TranslationKeys.sideDrawer.invite)) },
        )
    }
}

/**
 * Starts the debugging activity by its class name string, so this code has no compile-time
 * reference to that class. If the class is absent or cannot be started, runCatching swallows the
 * failure and the tap does nothing.
 */
@Composable
private fun DebugModeEntry() {
    val context = LocalContext.current
    val color = BezierTheme.colors.primary

    Text(
        text = "🛠 디버그 모드 열기",
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                val intent = Intent().apply {
                    setClassName(
                        context,
                        "com.dordavel.channel.desk.android.feature.debugging.DebuggingRootActivity"
                    )
                }
                runCatching {
                    context.startActivity(intent)
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = color
    )
}
