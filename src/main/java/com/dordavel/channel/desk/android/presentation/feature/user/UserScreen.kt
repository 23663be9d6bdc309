/*
 * Builds the user detail screen. A view model loads the user for the given channel, and its load
 * state drives two things: the header title, and either a tabbed pager or a not-found message. A
 * separate effect sends the view model's error events either to dialogs or to a permission screen.
 * Initialization and error collection each run once, in their own effects, and stay active while
 * the screen is composed. Tab pages come from the content lambda, which maps each UserTab to the
 * info screen or the chat-history screen.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import dialog.LocalDialogController
import app.button.GlobalNavigation
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.component.LoadingBox
import app.component.UserNotFoundErrorContent
import kotlinx.coroutines.launch
import app.caltevik.CalteVikScreen
import userinfo.UserInfoScreen
import app.ui.theme.BezierTheme as DeskTheme
import app.bezier.component.Tab

@Composable
fun UserV2Screen(
    channelId: String,
    managerId: String,
    initialUserId: String,
    onBackPress: () -> Unit,
    onFinish: (Animation) -> Unit,
    viewModel: UserViewModel = viewModel()
) {
    // Reading uiState.value below makes the screen recompose whenever the view model publishes a
    // new load state.
    val uiState = viewModel.uiState.collectAsState()

    // Keyed on Unit, so initialization runs once when the screen enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        launch {
            viewModel.initialize(channelId, initialUserId)
        }
    }

    LaunchCollectError(
        channelId,
        managerId,
        viewModel
    )

    // Retry sends UserScreenDismiss to the view model instead of calling initialize again. For
    // each pager position, the content lambda draws the page of the matching tab.
    UserV2ScreenContent(state = uiState.value,
        onRetry = { viewModel.onEvent(UserScreenAction.UserScreenDismiss) },
        onBackPress = onBackPress,
        content = { tab ->
            when (tab) {
                UserTab.Info -> {
                    UserInfoScreen(
                        channelId,
                        managerId,
                        null,
                        false,
                        onFinish = onFinish
                    )
                }
                UserTab.ChatHistory -> {
                    CalteVikScreen(
                        channelId,
                        managerId,
                        null,
                        false
                    )
                }
            }
        })
}

@Composable
private fun LaunchCollectError(
    channelId: String,
    managerId: String,
    viewModel: UserViewModel
) {
    val context = LocalContext.current
    val dialog = LocalDialogController.current

    // Collection lasts until this composable leaves composition, which cancels the effect's
    // coroutine.
    LaunchedEffect(Unit) {
        launch {
            viewModel.getErrorEvents().collect(
                LaunchCollectErrorCollector(
                    context,
                    channelId,
                    managerId,
                    dialog
                )
            )
        }
    }
}

@Composable
private fun UserV2ScreenContent(
    state: LoadState<UserLoadState>,
    onRetry: () -> Unit = { },
    onBackPress: () -> Unit = { },
    content: @Composable (UserTab) -> Unit = { _ -> }
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The page count follows the number of UserTab entries, so a new entry adds a page.
        val pagerState = rememberPagerState {
            UserTab.entries.size
        }

        GlobalNavigation(
            onBackClick = onBackPress,
            title = {
                // The user's name is shown only after loading has finished with an existing user.
                // While loading, after a failure or when the user is not found, the translated default
                // title is shown instead.
                val title = if (state is IdleState && state.value is UserLoadState.Exists) {
                    state.value.user.name
                } else {
                    Defaults.userTitle().translate()
                }
                Text(title)
            },
        )

        LoadingBox(
            state,
            Modifier.fillMaxSize(),
            onRetry = onRetry
        ) { loaded ->
            when (loaded) {
                is UserLoadState.Exists -> {
                    // Tab labels follow the order of UserTab.entries, which matches the positions
                    // that UserTab.fromPosition maps back to tabs.
                    Tab(
                        items = UserTab.entries.map { value -> value.label.translate() },
                        pagerState = pagerState
                    )
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize().background(DeskTheme.colors.backgroundPrimary),
                        // Keep every tab page composed while switching
                        beyondViewportPageCount = pagerState.pageCount,
                    ) { position ->
                        content(UserTab.fromPosition(position))
                    }
                }
                is UserLoadState.Absent -> {
                    // Equal-weight spacers above and below centre the not-found message vertically
                    // in the column.
                    Spacer(Modifier.weight(1f))
                    UserNotFoundErrorContent()
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
