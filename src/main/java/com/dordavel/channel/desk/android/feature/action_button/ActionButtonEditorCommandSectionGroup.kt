/*
 * Renders the command row of the action button editor under the command section's title: the
 * chosen command's name, or a prompt when none is chosen yet, with a chevron. Tapping the row
 * calls onSelectCommandClick, which opens the command sheet.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Command

@Composable
fun ActionButtonEditorCommandSectionGroup(
    command: Command?,
    onSelectCommandClick: () -> Unit,
) {
    SectionGroup(
        header = ActionButtonEditorCommandSingletons.commandTextLambda,
    ) {
        ListItemContainer(
            modifier = Modifier
                .clickable(onClick = onSelectCommandClick)
                .addListItemPadding(),
            center = {
                Text(
                    text = command?.getName() ?: translate("actionButton.command.placeholder"),
                    color = if (command != null) BezierTheme.colors.textPrimary else BezierTheme.colorsV3.textDisabled,
                    fontSize = 16.sp,
                )
            },
            trailing = ActionButtonEditorCommandSingletons.commandIconLambda,
        )
    }
}
