/*
 * Renders a screen for choosing one of two auto-assignable options and confirming the choice. The
 * entry composable initializes the view model once with the three ids, listens for side effects
 * that leave the screen, and passes the loaded UI state into a stateless content composable.
 * Clicks on the options and on confirm go back to the view model, and the new selection and
 * enablement flags return through the state it publishes, so the content only mirrors what it
 * receives.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

import androidx.compose.foundation.clickable
import app.icons.getInfoIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.bezier.component.TextBanner as Banner
import app.bezier.component.TabSurfaceStyle as BannerStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.NoMarker
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding as listItemPadding
import app.icons.Check
import app.button.GlobalNavigation
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.component.LoadingBox
import app.component.VerticalSpacer

/**
 * Both effects are keyed on Unit, so each starts once when the screen enters composition and is
 * cancelled when it leaves; new id arguments passed on a later recomposition do not re-run
 * initialize.
 */
@Composable
fun ChatAutoAssignableTypesScreen(
    channelId: String,
    managerId: String,
    targetManagerId: String,
    onBackPressed: () -> Unit,
    viewModel: ChatAutoAssignableTypesViewModel = hiltViewModel(),
) {
    LaunchedEffect(Unit) {
        viewModel.initialize(
            channelId = channelId,
            managerId = managerId,
            targetManagerId = targetManagerId,
        )
    }
    // This runs in its own effect because collect suspends for as long as the flow stays open, so
    // it runs alongside initialization instead of holding up other work in the same coroutine.
    LaunchedEffect(Unit) {
        viewModel.events.collect(OnBackPressedCollector(onBackPressed = onBackPressed))
    }
    // Reading the state through a delegate makes this composable recompose whenever the view model
    // publishes a new value.
    val state by viewModel.state.collectAsState()
    val onManagerRetryButtonClicked: () -> Unit = remember { {} }
    // Only the loaded value reaches the content lambda, and its fields are copied one by one into
    // the stateless content.
    LoadingBox(
        state,
        onRetry = onManagerRetryButtonClicked,
    ) { loadedUiState ->
        ChatAutoAssignableTypesScreenContent(
            onBackPressed = onBackPressed,
            subtitle = loadedUiState.targetOtherManagerName,
            isConfirmEnabled = loadedUiState.hasChanged,
            onConfirmClick = { viewModel.saveAutoAssignableTypes() },
            isFirstOptionSelected = loadedUiState.isAsyncAutoAssignableTypeSelected,
            isSecondOptionSelected = loadedUiState.isSyncAutoAssignableTypeSelected,
            showsNotice = loadedUiState.isNoneSelected,
            onFirstOptionClick = { viewModel.toggleAsync() },
            onSecondOptionClick = { viewModel.toggleSync() },
        )
    }
}

/**
 * Holds no state of its own: every flag comes from the caller and every click is reported back
 * through a callback.
 */
@Composable
private fun ChatAutoAssignableTypesScreenContent(
    onBackPressed: () -> Unit,
    subtitle: String?,
    isConfirmEnabled: Boolean,
    onConfirmClick: () -> Unit,
    isFirstOptionSelected: Boolean,
    isSecondOptionSelected: Boolean,
    showsNotice: Boolean,
    onFirstOptionClick: () -> Unit,
    onSecondOptionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = { GnbTitle(subtitle) },
            actions = {
                button(
                    { Defaults.assignableTypes.confirm.translate() },
                    isConfirmEnabled,
                    onConfirmClick,
                )
            },
        )
        // Each item's check mark follows only its own flag, so this layout does not itself force
        // exactly one selection.
        SectionGroup(header = { ChatAutoAssignableTypesDescription(NoMarker) }) {
            ChatAutoAssignableTypeItem(
                title = Defaults.assignableTypes.firstOption.translate(),
                selected = isFirstOptionSelected,
                onClick = onFirstOptionClick,
            )
            ChatAutoAssignableTypeItem(
                title = Defaults.assignableTypes.secondOption.translate(),
                selected = isSecondOptionSelected,
                onClick = onSecondOptionClick,
            )
        }
        // The spacer sits inside the condition so no gap is left below the list when the notice is
        // hidden.
        if (showsNotice) {
            VerticalSpacer(16.dp)
            Banner(
                BannerStyle.Inner,
                Defaults.autoAssignableTypes.notice.description.translate(),
                Modifier.padding(horizontal = 12.dp),
                icon = rememberVectorPainter(BezierIcons.getInfoIcon().imageVector),
                iconColor = BezierTheme.colors.iconNeutral,
            )
        }
    }
}

// Shows only the title, or the title with the subtitle below it when one is given.
@Composable
private fun GnbTitle(subtitle: String?) {
    // With no subtitle the title uses 18sp; with one it drops to 15sp above a 13sp subtitle in the
    // secondary text color.
    if (subtitle == null) {
        Text(
            text = Defaults.autoAssignableTypes.title.translate(),
            color = BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    } else {
        Column {
            Text(
                text = Defaults.autoAssignableTypes.title.translate(),
                color = BezierTheme.colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = subtitle,
                color = BezierTheme.colors.textSecondary,
                fontSize = 13.sp,
            )
        }
    }
}

@Composable
private fun ChatAutoAssignableTypeItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // listItemPadding is applied after clickable, so the click area also covers any space it adds.
    ListItemContainer(
        modifier = Modifier.clickable(onClick = onClick).listItemPadding(),
        center = {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        },
        trailing = {
            if (selected) {
                // The check is drawn only for a selected item, and an unselected row leaves the
                // trailing slot empty.
                Icon(
                    imageVector = BezierIcons.Check.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colors.primary,
                )
            }
        },
    )
}
