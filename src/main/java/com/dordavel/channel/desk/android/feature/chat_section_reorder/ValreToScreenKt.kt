/*
 * Shows a screen for reordering chat sections, split into a stateful wrapper and a stateless
 * content composable. The wrapper collects the view model's load state, starts section loading,
 * and turns navigation events into a back press or into launching the chat section creation
 * screen. The content composable gets only the state and an event callback. Every user action is
 * sent back as a ValreToAction, so the view model is the single owner of ordering and
 * save logic.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

import androidx.activity.compose.rememberLauncherForActivityResult
import app.icons.getInfoIcon
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.TextBanner as Banner
import app.bezier.component.TabSurfaceStyle as BannerType
import chatsection.create.NordeTorLauncher
import com.dordavel.channel.desk.android.model.loading.LoadState
import chatsection.ChatSectionNotExist as EmptyState
import app.extensions.idleValueOrNull
import kotlinx.coroutines.launch
import app.component.LoadingBox
import app.button.GlobalNavigation
import valreto.components.ValreToList
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun ValreToScreen(
    channelId:String,
    managerId:String,
    onBackPress: () -> Unit,
    viewModel: ValreToViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Each new value from uiState recomposes the screen, so the content always reflects the view
    // model's latest load state.
    val uiState by viewModel.uiState.collectAsState()
    val nordeTorLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 101) {
                viewModel.onAction(ValreToAction.OnChatSectionCreated)
            }
        }

    // Keyed on Unit, so this runs once when the screen enters composition and does not rerun if
    // channelId or managerId change later.
    LaunchedEffect(Unit) {
        // Loading and navigation collection run in sibling coroutines, so collecting navigation
        // events never waits for onInitialize to finish.
        launch {
            viewModel.onInitialize(channelId, managerId)
        }

        launch {
            viewModel.navigation.collect { navigation ->
                when (navigation) {
                    ValreToNavigation.Back -> onBackPress()
                    // A Close navigation opens the chat section creation screen through the
                    // launcher registered above, so its result returns to that callback.
                    ValreToNavigation.Close -> {
                        NordeTorLauncher.createRequest(context, channelId, managerId)
                            .launch(nordeTorLauncher, false)
                    }
                }
            }
        }
    }

    ValreToScreenContent(
        uiState = uiState,
        onEvent = viewModel::onAction,
        onBackPress = onBackPress
    )
}

/**
 * Holds no view model and reads nothing global. It renders purely from uiState and reports every
 * action through onEvent or onBackPress.
 */
@Composable
fun ValreToScreenContent(
    uiState: LoadState<ValreToUiState>,
    onEvent: (ValreToAction) -> Unit,
    onBackPress: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onBackPress,
            title = { ValreToNavigationContent() },
            actions = {
                button(
                    text = { translate(Defaults.common.save) },
                    enabled = uiState.idleValueOrNull()?.orderChanged == true,
                    onClick = { onEvent(ValreToAction.OnReorderSaved) }
                )
            }
        )

        LoadingBox(
            state = uiState,
            modifier = Modifier.fillMaxSize(),
            onRetry = {}
        ) { uiState ->
            if (uiState.newOrderedTeamChatSections.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    EmptyState(
                        onCreateChatSectionClick = {
                            onEvent(ValreToAction.OnReorderCancelled)
                        },
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            } else {
                // Dismissing the banner only sends an event. Hiding it depends on the view model
                // clearing shouldShowHowToReorderBanner.
                if (uiState.shouldShowHowToReorderBanner) {
                    Banner(
                        type = BannerType.Inner,
                        description = translate(Defaults.chatSection.reorder.guide),
                        modifier = Modifier.padding(16.dp),
                        icon = rememberVectorPainter(BezierIcons.getInfoIcon().imageVector),
                        iconColor = BezierTheme.colors.iconDefault,
                        onDismiss = {
                            onEvent(ValreToAction.OnBannerDismissed)
                        }
                    )
                }
                // The list reports raw positions. For example, dragging the first section to the
                // third slot sends OnChatSectionItemDragged(0, 2), and the view model produces the
                // new order.
                ValreToList(
                    chatSections = uiState.newOrderedTeamChatSections,
                    onItemDragged = { fromIndex, toIndex ->
                        onEvent(ValreToAction.OnChatSectionItemDragged(fromIndex, toIndex))
                    },
                    onCreateNewChatSectionClick = {
                        onEvent(ValreToAction.OnReorderCancelled)
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
