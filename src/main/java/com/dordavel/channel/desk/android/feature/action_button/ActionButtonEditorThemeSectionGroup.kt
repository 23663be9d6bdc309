/*
 * Renders the theme row of the action button editor as a section group, with a colour badge, an
 * optional chevron and a tap that is forwarded to onThemeClick. The button type decides everything
 * interactive. Link rows react to taps, show the chevron and paint the badge in the chosen colour.
 * Command rows ignore taps and always paint the badge purple.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bezier.component.addListItemPadding
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.icons.ChevronDown
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.buttonColorTranslate
import io.channel.desk.android.domain.enumerate.ButtonColor

@Composable
fun ActionButtonEditorThemeSectionGroup(
    type: EditActionButtonUiState.ButtonType,
    theme: ButtonColor,
    onThemeClick: () -> Unit,
) {
    // The context is read during composition because buttonColorTranslate needs it to resolve the
    // badge label.
    val context = LocalContext.current

    // The clickable modifier is enabled only for Link, so taps on a Command row do nothing and
    // show no indication. The trailing chevron uses the same condition, so the visual cue matches
    // whether the row reacts.
    SectionGroup(
        header = ActionButtonEditorThemeSectionGroupSingletons.themeSectionGroupPreview,
        content = {
            ListItemContainer(
                modifier = Modifier
                    .clickable(
                        enabled = type == EditActionButtonUiState.ButtonType.Link,
                        onClick = { onThemeClick() }
                    )
                    .addListItemPadding(),
                center = {
                    ActionButtonThemeBadge(
                        text = theme.buttonColorTranslate(context),
                        // Command buttons are always shown in purple
                        buttonColor = when (type) {
                            // For example, a Link with theme Green gets a Green badge. The label
                            // always comes from theme, so a Command row with theme Green shows a
                            // purple badge with Green's label.
                            EditActionButtonUiState.ButtonType.Link -> theme
                            EditActionButtonUiState.ButtonType.Command -> ButtonColor.Purple
                        },
                    )
                },
                trailing = {
                    if (type == EditActionButtonUiState.ButtonType.Link) {
                        // Chevron icon
                        Icon(
                            BezierIcons.ChevronDown.imageVector,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                            tint = BezierTheme.colors.onSurface,
                        )
                    }
                }
            )
        },
    )
}
