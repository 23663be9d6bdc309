/*
 * Renders the type section of the action button editor: one row per button type, the chosen one
 * with a check. The link row is always there; the command row only while command buttons are
 * offered, and it reacts to taps only when there are app commands to choose from. A tap hands the
 * row's type to onTypeSelected.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.icons.Check
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import chat.command.AppCommand
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ActionButtonEditorTypeSectionGroup(
    showCommandType: Boolean,
    buttonType: EditActionButtonUiState.ButtonType,
    appCommands: ImmutableList<AppCommand>,
    onTypeSelected: (EditActionButtonUiState.ButtonType) -> Unit,
) {
    SectionGroup(
        header = {
            SectionLabel(
                text = Defaults.getDefaultV2.typeSection.label.translate(),
                modifier = Modifier.padding(horizontal = 10.dp),
            )
        },
    ) {
        ButtonTypeItem(
            text = Defaults.actionButton.link.title.translate(),
            selected = buttonType == EditActionButtonUiState.ButtonType.Link,
            enabled = true,
            onClick = { onTypeSelected(EditActionButtonUiState.ButtonType.Link) },
        )
        if (showCommandType) {
            ButtonTypeItem(
                text = Defaults.actionButton.command.title.translate(),
                selected = buttonType == EditActionButtonUiState.ButtonType.Command,
                enabled = appCommands.isNotEmpty(),
                onClick = { onTypeSelected(EditActionButtonUiState.ButtonType.Command) },
            )
        }
    }
}

@Composable
private fun ButtonTypeItem(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    ListItemContainer(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .addListItemPadding(),
        center = {
            Text(
                text = text,
                color = if (enabled) BezierTheme.colors.textPrimary else BezierTheme.colorsV3.textDisabled,
                fontSize = 16.sp,
            )
        },
        trailing = {
            if (selected) {
                Icon(
                    imageVector = BezierIcons.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colorsV3.accent,
                )
            }
        },
    )
}
