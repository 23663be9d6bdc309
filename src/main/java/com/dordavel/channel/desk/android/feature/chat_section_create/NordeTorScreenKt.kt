/*
 * Renders the screen for creating a team chat section and connects it to
 * NordeTorViewModel. The public composable collects the view model's LoadState with
 * lifecycle awareness and initializes the view model once. It then handles the view model's
 * one-off effects: showing toasts, finishing the activity with a result, navigating back, or
 * starting other activities. User actions go back to the view model only as NordeTorEvent
 * values, so the private content composable just draws the state it is given. An icon chosen in a
 * launched activity comes back through an activity-result launcher and is forwarded as an
 * icon-select event.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import chatsectionicon.ChatSectionIconLauncher
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.button.GlobalNavigation
import app.design.ColorTokens
import app.component.ChatSectionIcon as TeamChatSectionIcon
import nordetor.NordeTorInputSection
import app.teamchat.section.SectionLauncherFactory
import app.ui.text.Strings
import app.ui.text.resolveString
import app.ui.theme.BezierTheme
import app.extensions.findActivity
import app.extensions.getStringExtraOrNull
import app.extensions.resolveColor
import app.component.LoadingBox

/**
 * The default viewModel() argument returns the view model held by the current ViewModelStoreOwner,
 * so recomposition reuses one instance instead of creating a new one.
 */
@Composable
fun NordeTorScreen(
    channelId: String,
    managerId: String,
    fromTransferReload: Boolean,
    onBackPress: () -> Unit,
    viewModel: NordeTorViewModel = viewModel(),
) {
    val context = LocalContext.current
    val appState by viewModel.state.collectAsStateWithLifecycle()
    // The launcher is registered during composition so it survives recomposition; its callback
    // sends OnIconSelect only when the returned intent carries the "EXTRA_TEAM_ICON" string extra,
    // and a missing intent or extra sends nothing.
    val bulkTransferLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getStringExtraOrNull("EXTRA_TEAM_ICON")?.let { selectedIcon ->
                viewModel.onEvent(NordeTorEvent.OnIconSelect(selectedIcon))
            }
        }

    // Keyed on Unit, this block runs once each time the screen enters composition and is cancelled
    // when it leaves, which also stops collecting effects.
    LaunchedEffect(Unit) {
        // onInitialize must come before collect, because collect suspends for as long as the effect
        // is active and nothing placed after it would run.
        viewModel.onInitialize(channelId, fromTransferReload)

        // Each effect is handled once as it arrives, unlike appState, which is re-read on every
        // recomposition.
        viewModel.effects.collect { value ->
            when (value) {
                is NordeTorEffect.ShowSectionCreateSuccessToast ->
                    Toast.show(
                        context,
                        Strings.sectionCreate.toast.success.message
                            .resolveString(context)
                            .format(value.teamChatSection.title),
                        Toast.UrlIcon(
                            value.teamChatSection.teamChatSectionIconUrl,
                            ColorTokens.toastIconTint.resolveColor(context),
                        ),
                    )

                // The success message is a format string whose placeholder is filled with the new
                // section's title, and its icon is the section's icon URL tinted with the toast
                // icon colour token.
                NordeTorEffect.ReloadSections -> {
                    // findActivity can return null, for example when the context does not wrap an
                    // activity, and in that case this effect does nothing.
                    context.findActivity()?.let {
                        // The caller receives result code 101 before the activity is finished.
                        it.setResult(101)
                        it.finish()
                    }
                }

                // Going back is left to the caller's onBackPress rather than finishing the
                // activity here.
                NordeTorEffect.NavigateBack -> onBackPress()
                is NordeTorEffect.StartBulkTransferActivity ->
                    SectionLauncherFactory.createLauncher(context, channelId, managerId)
                        .launch(value.teamChatSection.id)

                NordeTorEffect.ShowSectionCreateFailureToast ->
                    ChatSectionIconLauncher.createLauncher(context, channelId, managerId).launch(
                        bulkTransferLauncher
                    )
            }
        }
    }

    // Passing viewModel::onEvent keeps the content free of any view model reference, so it can be
    // previewed or tested with a plain lambda.
    NordeTorScreenContent(
        appState,
        onBackPress,
        viewModel::onEvent
    )
}

/**
 * Stateless content: everything it shows comes from appState, and every interaction is reported
 * through onEvent.
 */
@Composable
private fun NordeTorScreenContent(
    appState: LoadState<NordeTorUiState>,
    onBackPress: () -> Unit,
    onEvent: (NordeTorEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The navigation bar holds the back action and a text action whose enabled flag is
        // computed from appState on each recomposition.
        GlobalNavigation(
            onBackClick = onBackPress,
            title = {
                Text(text = Strings.sectionCreate.title.composeString())
            },
            actions = {
                // The action button is only enabled once the loaded state allows submitting
                val canSubmit =
                    if (appState is IdleState) appState.value?.canSubmit ?: false else false

                button(
                    { Strings.action.create.composeString() },
                    canSubmit
                ) {
                    onEvent(NordeTorEvent.OnSubmitClick)
                }
            },
        )

        // The trailing lambda receives the loaded NordeTorUiState, so everything below
        // reads it directly instead of unwrapping the LoadState.
        LoadingBox(appState, Modifier.fillMaxHeight(), {}) { uiState ->
            LazyColumn {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                item {
                    // The field shows inputValue and icon from state and reports each edit as an
                    // event, so the text only changes once the view model emits the updated state.
                    NordeTorInputSection(
                        inputName = uiState.inputValue,
                        selectedIconName = uiState.icon,
                        onSectionNameInputChange = {
                            onEvent(NordeTorEvent.OnSectionNameInputChange(it))
                        },
                        onSectionIconClick = {
                            onEvent(NordeTorEvent.OnSubmitClick)
                        },
                    )
                }

                // This spacer separates the input section from the preset list, and it is also
                // shown when there are no presets.
                item { Spacer(modifier = Modifier.height(20.dp)) }

                // With an empty preset list, the heading, its divider and the rows are all left
                // out, and only the spacers and the final divider remain.
                if (uiState.chatSectionPresets.isNotEmpty()) {
                    item { Text(text = Strings.sectionCreate.presetTitle.composeString()) }
                    item { Divider() }

                    // No key is given, so rows are identified by position; a tap sends the whole
                    // preset object in OnSuggestedSectionSelect.
                    items(uiState.chatSectionPresets) { section ->
                        ListItemContainer(
                            modifier = Modifier
                                .clickable {
                                    onEvent(
                                        NordeTorEvent.OnSuggestedSectionSelect(
                                            section
                                        )
                                    )
                                }
                                .addListItemPadding(),
                            buttonStyle = ButtonStyle.S,
                            leading = {
                                TeamChatSectionIcon(
                                    icon = section.icon,
                                    modifier = Modifier.size(24.dp),
                                )
                            },
                            center = {
                                Column {
                                    // The name stays on one line and is cut off with an ellipsis
                                    // when too long.
                                    Text(
                                        text = section.name,
                                        fontSize = 16.sp,
                                        color = BezierTheme.colors.textPrimary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                    // A null description is shown as an empty string, so every row
                                    // keeps the same two-line layout.
                                    Text(
                                        text = section.description ?: "",
                                        fontSize = 13.sp,
                                        color = BezierTheme.colors.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            },
                        )
                    }
                }

                // This closing divider is always drawn, whether or not presets are shown.
                item { Divider() }
            }
        }
    }
}
