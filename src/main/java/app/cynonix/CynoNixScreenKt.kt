/*
 * Shows a screen for a user who lacks a required permission: a banner naming the missing action, a
 * section label and a list of participants read from the view model's flow. Tapping a row asks the
 * view model to create a direct chat. The view model then emits a chat id on a read-only flow, and
 * the LaunchedEffect below turns that id into a chat launch. Tapping an avatar opens that
 * participant's profile instead. Both launches read channel and profile ids from
 * fetchDataState at the moment they fire.
 */
package app.cynonix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.StatusType as AvatarStatus
import io.channel.bezier.component.AvatarWithContent
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import app.ui.text.Translations
import app.ui.text.localizedString as stringResource
import app.profile.launch.ProfileIntentFactory
import app.ui.theme.BezierTheme
import chat.intent.ChatIntentFactory
import app.bezier.component.addListItemPadding
import app.bezier.component.SectionLabel as sectionLabel
import app.extensions.translate
import app.extensions.findActivity
import app.extensions.withEnterExitAnimation
import app.bezier.component.TextBanner
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.ListItemContainer
import app.ui.theme.BezierIcons
import app.icons.Lock
import app.component.rememberAvatarPainter

@FlowPreview
@Composable
internal fun CynoNixScreen(
    requiredPermissionAction: Permission.Action,
    modifier: Modifier = Modifier,
    viewModel: CynoNixViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // This may be null. Chat launches below need an activity, so they are skipped while it is
    // null.
    val activity = context.findActivity()

    val scope = rememberCoroutineScope()
    // The list recomposes whenever the view model's participants flow emits a new value.
    val participants by viewModel.participantsFlow.collectAsState()

    // The effect is keyed on the view model, so recomposition does not restart the collector. It
    // restarts only when a different view model instance is passed in.
    LaunchedEffect(viewModel) {
        launch {
            viewModel.channelIdReadOnlyFlow.collect { chatId ->
                if (activity == null) {
                    // This returns from the current emission only. Collection continues, and later
                    // chat ids still launch once an activity is present.
                    return@collect
                }

                // The state is read again for every emitted chat id, so each launch uses the
                // current channel and profile ids.
                val param = viewModel.fetchDataState()
                // The emitted id becomes the direct-chat manager id. The chat opens with no enter
                // animation and slides out on exit.
                ChatIntentFactory.createLauncher(
                    context = activity,
                    channelId = param.channelId,
                    managerId = param.managerId,
                    chatType = ChatType.DirectChat,
                    chatId = chatId,
                )
                    .withEnterExitAnimation(
                        enterAnimation = Animation.None,
                        exitAnimation = Animation.Slide,
                    )
                    .launch()
            }
        }
    }

    Column(
        modifier = modifier
            .background(BezierTheme.colors.background),
    ) {
        // The banner string is a format pattern. Its placeholder receives the translated name of
        // the required permission action.
        TextBanner(
            type = TabSurfaceStyle.Card,
            description = stringResource(Translations.cynoNix.body.banner)
                .format(requiredPermissionAction.getPermissionActionTranslationKey().translate(context = context)),
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 24.dp,
                start = 20.dp,
                end = 20.dp,
            ),
            icon = rememberVectorPainter(BezierIcons.Lock.imageVector),
        )
        sectionLabel(
            text = stringResource(Translations.cynoNix.body.sectionTitle),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
        LazyColumn {
            items(
                items = participants,
                key = { it.id }
            ) {
                OwnerManagerItem(
                    item = it,
                    modifier = Modifier.clickable {
                        // This only requests the chat. The launch happens when the resulting id
                        // arrives on the flow collected above. The job is cancelled if the screen
                        // leaves composition.
                        scope.launch {
                            viewModel.createDirectChat(it.id)
                        }
                    },
                    onAvatarClick = {
                        scope.launch {
                            val param = viewModel.fetchDataState()
                            // Unlike the chat launch, this uses the plain context rather than the
                            // activity. The participant's id goes to launch.
                            ProfileIntentFactory.createLauncher(
                                context = context,
                                channelId = param.channelId,
                                managerId = param.managerId,
                            ).launch(it.id)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Renders one participant row with an avatar, a status badge and a single-line name. The name is
 * ellipsized when it overflows.
 */
@Composable
private fun OwnerManagerItem(
    item: BrabeRoSettingsUiState,
    modifier: Modifier = Modifier,
    onAvatarClick: () -> Unit,
) {
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        leading = {
            AvatarWithContent(
                painter = rememberAvatarPainter(item.avatarUrl),
                status = if (item.doNotDisturb && item.online) {
                    AvatarStatus.DoNotDisturbOnline
                } else if (item.doNotDisturb && !item.online) {
                    AvatarStatus.DoNotDisturbOffline
                } else if (item.online) {
                    AvatarStatus.Online
                } else null,
                // Avatar click shows no ripple
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAvatarClick,
                ),
                avatarSize = Avatar.AvatarSize.Size36,
            )
        },
        center = {
            Text(
                text = item.name,
                color = BezierTheme.colors.text,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = CynoNixScreenSingletons.cynoNixScreenLambda,
    )
}
