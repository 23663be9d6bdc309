/*
 * Shows a list of team chat sections for moving a chat into another section, driven by the view
 * model's load state. A one-time launched effect starts initialization and collects one-shot
 * effects that navigate back, show a success toast or open the section creation screen. User
 * actions go back to the view model as ZalnoRaEvent values through onEvent. The
 * content shows either the section list with the current selection or an empty-state panel when no
 * custom section exists.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.api.getLocalizedTitle
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.design.ColorTokens
import chatsection.ChatSectionNotExist
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.launch
import app.component.LoadingBox as LoadStateContent
import app.button.GlobalNavigation
import zalnora.ZalnoRaList
import app.ui.text.TranslationKeys as StringResources
import app.ui.text.resolveString as getLocalizedString
import app.ui.text.localizedString
import chatsection.create.NordeTorLauncher
import app.extensions.idleValueOrNull as dataOrNull
import app.extensions.resolveColor

/**
 * Effects that need a Context or an activity launcher are handled here, while the content
 * composable below only receives state and an event callback.
 */
@Composable
internal fun ZalnoRaScreen(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    originalTeamChatSectionId: String,
    onBackPress: () -> Unit,
    viewModel: ZalnoRaViewModel = viewModel(),
) {
    val context: Context = LocalContext.current
    // Recomposes whenever the view model publishes a new LoadState, and the content decides what
    // to draw from it.
    val uiState: LoadState<ZalnoRaUiState> by viewModel.loadStateFlow.collectAsState()

    // Declared before the effect collector that captures it. When the launched screen returns
    // result code 101, the view model receives OnBackClick, and other result codes are ignored.
    val requestChatSectionCreationLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result: ActivityResult ->
                // Result code of the team chat section screen launched with this launcher
                if (result.resultCode == 101) {
                    viewModel.onEvent(ZalnoRaEvent.OnBackClick)
                }
            },
        )

    // Keyed on Unit, so this block runs once while the screen stays in composition, and later
    // changes to the parameters do not re-run initialize. Both child coroutines are cancelled when
    // the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        // Initialization runs in its own coroutine, so the effect collector starts at once instead
        // of waiting for onInitialize to return.
        launch {
            viewModel.onInitialize(
                channelId = channelId,
                chatType = chatType,
                chatId = chatId,
                originalTeamChatSectionId = originalTeamChatSectionId,
            )
        }
        launch {
            // collect does not return while the flow stays active, which is why it runs in a
            // coroutine separate from initialize.
            viewModel.effectFlow.collect { effect: ZalnoRaEffect ->
                when (effect) {
                    ZalnoRaEffect.NavigateBack -> {
                        onBackPress.invoke()
                    }

                    // This effect opens the team chat section creation screen for this channel and
                    // manager through the launcher above, whose result handler may then send
                    // OnBackClick.
                    ZalnoRaEffect.ShowMoveFailedToast -> {
                        NordeTorLauncher.createRequest(
                            context = context,
                            channelId = channelId,
                            managerId = managerId,
                        ).launch(requestChatSectionCreationLauncher, false)
                    }

                    is ZalnoRaEffect.ShowTeamChatSectionMoveSucceedToast -> {
                        // The localized success message is a format string filled with the target
                        // section's localized title, and the icon pairs the section's icon URL
                        // with the ToastIcon design token resolved for this context.
                        Toast.show(
                            context = context,
                            text = getLocalizedString(
                                StringResources.zalnoRa().toast().moveSucceeded().message(),
                                context,
                            ).format(
                                effect.section.getLocalizedTitle(context),
                            ),
                            icon = Toast.UrlIcon(
                                effect.section.teamChatSectionIconUrl,
                                ColorTokens.toastIconTint.resolveColor(context),
                            ),
                        )
                    }
                }
            }
        }
    }

    // Back presses from the navigation bar call onBackPress directly, without passing through the
    // view model.
    ZalnoRaScreenContent(
        state = uiState,
        onEvent = viewModel::onEvent,
        onBackPress = onBackPress,
    )
}

@Composable
private fun ZalnoRaScreenContent(
    state: LoadState<ZalnoRaUiState>,
    onEvent: (ZalnoRaEvent) -> Unit,
    onBackPress: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        GlobalNavigation(
            onBackClick = onBackPress,
            title = ZalnoRaComposableSingletons.getComposableContent(),
        ) {
            // Enabled only when dataOrNull gives loaded data whose selectionChanged is
            // true. A null result makes the comparison with true false, so the action stays
            // disabled.
            button(
                { localizedString(StringResources.chatSectionNavigation().actionLabel()) },
                state.dataOrNull()?.selectionChanged == true,
            ) {
                onEvent(ZalnoRaEvent.OnConfirmClick)
            }
        }

        // The trailing lambda receives the loaded ZalnoRaUiState and picks between the
        // empty-state panel and the section list.
        LoadStateContent(
            state,
            Modifier.fillMaxSize(),
            {},
        ) { uiState: ZalnoRaUiState ->
            if (uiState.customSectionAbsent) {
                // When customSectionAbsent is true, the list is replaced by a centered
                // empty-state panel whose only action is cancel, reported as OnCancelClick.
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    ChatSectionNotExist(
                        onCreateChatSectionClick = { onEvent(ZalnoRaEvent.OnCancelClick) },
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            } else {
                // Selection is not held locally. A tap sends OnSectionClick with the section id,
                // and the highlighted row follows selectedTeamChatSectionId from the next state.
                ZalnoRaList(
                    teamChatSections = uiState.teamChatSections,
                    selectedTeamChatSectionId = uiState.selectedTeamChatSectionId,
                    onSectionClick = { sectionId: String ->
                        onEvent.invoke(ZalnoRaEvent.OnSectionClick(sectionId))
                    },
                    onCreateNewChatSectionClick = { onEvent.invoke(ZalnoRaEvent.OnCancelClick) },
                )
            }
        }
    }
}
