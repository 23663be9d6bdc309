/*
 * Draws one full-width, clickable channel row from a SamlChannelContentItemUiModel.
 * ListItemContainer arranges three slots: an avatar loaded from avatarUrl, a vertically centered
 * column with the name and an optional description, and the shared chevron from
 * SamlChannelContentLambdas. The model is only read, and clicks go straight to the caller's
 * onClick.
 */
package saml.select.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.component.rememberAvatarPainter
import io.channel.bezier.component.Avatar
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonStyle
import app.bezier.component.LabelStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding

@Composable
fun SamlChannelContent(
    model: SamlChannelContentItemUiModel,
    onClick: () -> Unit
) {
    // clickable comes before addListItemPadding, so the padded area is also part of the touch
    // target; swapping the two would shrink the target to the inner content.
    ListItemContainer(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        labelStyle = LabelStyle.NonButton,
        leading = {
            Avatar(
                painter = rememberAvatarPainter(model.avatarUrl),
                size = Avatar.AvatarSize.Size36
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = model.name,
                    color = BezierTheme.colors.textColor,
                    fontSize = 16.sp
                )
                // When desc is empty, only the name line is drawn, and Arrangement.Center keeps
                // that single line centered beside the avatar.
                if (model.desc.isNotEmpty()) {
                    Text(
                        text = model.desc,
                        color = BezierTheme.colors.textColorSecondary,
                        fontSize = 13.sp
                    )
                }
            }
        },
        trailing = SamlChannelContentLambdas.DividerLambda
    )
}
