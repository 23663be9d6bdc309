/*
 * Renders a team's settings screen from the view model's UI state and sends every user action back
 * to that view model. The screen collects `uiState` with lifecycle awareness and calls
 * `initialize` once with the channel, manager and team IDs. It hands the state to `LoadingBox`,
 * which draws the contents only with the loaded state. Two selection sheets appear only while
 * their visibility flags in the loaded state are true. Clicks only call the `show*` methods, while
 * selections and dismissals call `update*` and `dismiss*`, so the sheets' visibility always comes
 * back through new state.
 */
package teamsettings

import android.app.Activity
import app.icons.ExternalLink
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.enumerate.autoAssignOptionDescriptionTranslationKey
import components.LinkItem
import components.LinkItemStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.description as SectionFooterText
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding as listItemPadding
import app.extensions.findActivity
import app.icons.ChevronRight
import app.icons.Clock
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import java.util.Locale
import app.component.LoadingBox
import app.util2.FormatUtils2 as LocaleManager
import sheet.AutoAssignOptionSelectSheet
import team.bottomsheet.ChannelOperationSelectorBottomSheet as OperationSelectSheet
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.ui.text.TranslationKeys
import app.ui.text.localizedString
import app.ui.text.translate
import app.web.WebPageBuilder as WebPageLauncher

/**
 * Entry composable whose three IDs are forwarded unchanged to `initialize` and to both update
 * calls, so every request targets the same channel and team.
 */
@Composable
fun TeamSettingsScreen(
    channelId: String,
    managerId: String,
    teamId: String,
    viewModel: TeamSettingsViewModel = viewModel()
) {
    val context = LocalContext.current
    // Can be null when the context does not wrap an Activity, and then the learn-more click does
    // nothing because of the `activity?.let` below.
    val activity: Activity? = context.findActivity()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The constant key makes this run once while the screen stays in composition, not on each
    // recomposition, so later changes to the ID arguments do not call `initialize` again.
    LaunchedEffect(true) {
        viewModel.initialize(channelId, managerId, teamId)
    }
    // The content lambda receives the loaded `TeamSettingsUiState`, and the `onLoad` callback asks
    // the view model to bind the team.
    LoadingBox(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onRetry = {
            viewModel.requestBindTeam()
        }
    ) { loaded ->
        if (loaded.isChannelOperationSelectorShowing) {
            // Selecting an entry passes only that operation's id, combined with the screen's
            // `channelId` and `teamId`. Closing the sheet goes through `dismissOperationSelector`
            // so the flag is cleared in state.
            OperationSelectSheet(
                channelOperations = loaded.channelOperations,
                selectedChannelOperationId = loaded.currentChannelOperation.id,
                onChannelOperationSelected = { selectedChannelOperation ->
                    viewModel.updateTeamOperation(
                        channelId = channelId,
                        teamId = teamId,
                        channelOperationId = selectedChannelOperation.id
                    )
                },
                onDismiss = { viewModel.dismissOperationSelector() },
            )
        }
        // Works the same way as the operation sheet, with the current option preselected and the
        // chosen `AutoAssignOption` passed to `updateAutoAssignType`.
        if (loaded.isAutoAssignOptionSelectorShowing) {
            AutoAssignOptionSelectSheet(
                onDismiss = { viewModel.dismissAutoAssignSelector() },
                option = loaded.autoAssignOption,
                onSelect = {
                    viewModel.updateAutoAssignType(
                        channelId = channelId,
                        teamId = teamId,
                        autoAssignOption = it
                    )
                },
            )
        }
        // The operation id and option that `TeamSettingsContents` passes to these click callbacks
        // are ignored here, because opening a sheet only needs the flag change.
        TeamSettingsContents(
            modifier = Modifier.fillMaxSize(),
            state = loaded,
            onOperationClick = { viewModel.showOperationSelector() },
            onAutoAssignClick = { viewModel.showAutoAssignSelector() },
            onLearnMoreClick = {
                activity?.let {
                    // The help article is opened in the app's language
                    val url = when (LocaleManager.getDeviceLanguage(context)) {
                        // Only a Korean or Japanese app language picks a localized article, and
                        // any other language falls to the English one. For example, a language of
                        // "fr" gets the English page.
                        Locale.KOREA.language -> "https://docs.example/help/ko/articles/auto-assign"
                        Locale.JAPAN.language -> "https://docs.example/help/ja/articles/auto-assign"
                        else -> "https://docs.example/help/en/articles/auto-assign"
                    }
                    WebPageLauncher(it)
                        .url(url)
                        .show()
                }
            },
        )
    }
}

@Composable
private fun TeamSettingsContents(
    modifier: Modifier = Modifier,
    state: TeamSettingsUiState,
    onOperationClick: (String) -> Unit,
    onAutoAssignClick: (AutoAssignOption) -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Stacks from top to bottom: a spacer, the operation section, a spacer, the auto-assign
    // section, and the learn-more link only when auto-assign is on.
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(19.dp))
        // The footer shows the current operation's time zone with its UTC offset under the single
        // operation row.
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            header = {
                Text(text = "General Desk")
            },
            footer = {
                SectionFooterText(text = state.currentChannelOperation.timeZoneWithUtcOffset)
            }
        ) {
            // The whole row is the tap target, and it reports the id of the currently selected
            // operation.
            ListItemContainer(
                modifier = Modifier
                    .clickable { onOperationClick(state.currentChannelOperation.id) }
                    .listItemPadding(),
                leading = if (state.isDefaultOperation) {
                    {
                        // The inner braces make this if-branch yield a composable lambda for the
                        // `leading` slot, while the else branch passes null so the slot is left
                        // empty.
                        Icon(imageVector = AppIcons.Clock.imageVector, contentDescription = null)
                    }
                } else {
                    null
                },
                center = { TeamNameLabel(state = state) },
                trailing = { OperationStatusLabel(state = state) },
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The header text is followed by the upgrade badge, which `SectionLabelBadge` draws only
        // for unpaid plans. The footer describes the currently selected option.
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            header = {
                SectionLabel(
                    text = localizedString(TranslationKeys.teamSettings.autoAssign.title),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    trailing = { SectionLabelBadge(state = state) },
                )
            },
            footer = {
                SectionFooterText(
                    text = translate(state.autoAssignOption.autoAssignOptionDescriptionTranslationKey)
                )
            }
        ) {
            ListItemContainer(
                modifier = Modifier
                    .clickable { onAutoAssignClick(state.autoAssignOption) }
                    .listItemPadding(),
                leading = {
                    Text(text = "Auto assign")
                },
                trailing = { AutoAssignOptionLabel(state = state) },
            )
        }
        // With `AutoAssignOption.Disabled` the link and its spacer are both skipped, so no
        // trailing gap is left.
        if (state.autoAssignOption != AutoAssignOption.Disabled) {
            Spacer(modifier = Modifier.height(20.dp))
            LinkItem(
                style = LinkItemStyle.Inner,
                text = localizedString(TranslationKeys.teamSettings.autoAssignGuide.learnMore.label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                icon = rememberVectorPainter(AppIcons.ExternalLink.imageVector),
                iconTint = AppTheme.colors.iconTertiary,
                onClick = onLearnMoreClick,
            )
        }
    }
}

@Composable
private fun TeamNameLabel(
    state: TeamSettingsUiState,
) {
    // The team's operation name is kept to a single line so a long name cannot push the trailing
    // status label to a new line.
    Text(
        text = state.currentChannelOperation.name,
        color = AppTheme.colors.textPrimary,
        fontSize = 16.sp,
        maxLines = 1
    )
}

@Composable
private fun OperationStatusLabel(
    state: TeamSettingsUiState,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The `inOperation` flag picks between the two localized status strings.
        val text = if (state.currentChannelOperation.inOperation) {
            localizedString(TranslationKeys.operationStatus.inOperation)
        } else {
            localizedString(TranslationKeys.operationStatus.outOfOperation)
        }
        Text(text = text, color = AppTheme.colors.textSecondary, fontSize = 16.sp, maxLines = 1)
        Spacer(modifier = Modifier.width(10.dp))
        Icon(
            imageVector = AppIcons.ChevronRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconTertiary
        )
    }
}

@Composable
private fun SectionLabelBadge(
    state: TeamSettingsUiState,
) {
    // The spacer sits inside the check, so the gap after the section title exists only when the
    // badge is shown.
    if (state.isPaid.not()) {
        Spacer(modifier = Modifier.width(8.dp))
        Badge(
            text = localizedString(TranslationKeys.plan.upgrade),
            style = Badge.Color.Purple,
            size = Badge.Size.XS,
        )
    }
}

@Composable
private fun AutoAssignOptionLabel(
    state: TeamSettingsUiState,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Because `when` is used as an expression it must cover every `AutoAssignOption`, so a new
        // option will not compile until it gets a label here.
        val text = when (state.autoAssignOption) {
            AutoAssignOption.Disabled -> localizedString(TranslationKeys.teamSettings.autoAssign.disabled)
            AutoAssignOption.Capacity -> localizedString(TranslationKeys.teamSettings.autoAssign.capacity)
            AutoAssignOption.LastAssignedAt -> localizedString(TranslationKeys.teamSettings.autoAssign.lastAssignedAt)
            AutoAssignOption.FormerAssigneesFirst -> localizedString(TranslationKeys.teamSettings.autoAssign.formerAssigneesFirst)
        }
        Text(text = text, color = AppTheme.colors.textSecondary, fontSize = 16.sp, maxLines = 1)
        Spacer(modifier = Modifier.width(10.dp))
        Icon(
            imageVector = AppIcons.ChevronRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconTertiary
        )
    }
}
