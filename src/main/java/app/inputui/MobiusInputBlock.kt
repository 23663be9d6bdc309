/*
 * Renders the banner that stands in for the text field when sending is blocked, choosing its form
 * from the block type. A wrong phone number gets an icon banner with no reason text. The other
 * block types show a reason message, and only AvailableCustom is tappable, routing to the caller's
 * callback.
 */
package app.inputui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.TabSurfaceStyle as BannerStyle
import app.bezier.component.IconBanner as actionIconBanner
import app.bezier.component.IconBanner as iconBanner
import app.chat.input.SendAvailability
import app.icons.BannerAction
import app.icons.InputBlocked
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun MobiusInputBlock(
    state: SendAvailability.Disabled,
    onCustomInputAvailableBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state.blockType) {
        // This branch never reads `state.reasons`, so any reasons attached to a WrongPhoneNumber
        // block go unshown.
        SendAvailability.BlockType.WrongPhoneNumber -> {
            iconBanner(
                type = BannerStyle.Inner,
                description = "",
                iconColor = BezierTheme.colors.onSurface,
                icon = rememberVectorPainter(BezierIcons.InputBlocked.imageVector),
                modifier = modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            )
        }

        SendAvailability.BlockType.AvailableCustom, SendAvailability.BlockType.UnavailableBlocks -> {
            // The first reason wins. For example, reasons ["A", "B"] display "A", and an empty
            // list falls back to the translated default unavailable message.
            val message = state.reasons.firstOrNull() ?: Defaults.inputBlock.unavailableMessage.key.translate()
            // The trailing action icon and `onClick` come from the same condition, so the
            // affordance appears only when a tap handler is given. UnavailableBlocks passes null
            // for both.
            actionIconBanner(
                type = BannerStyle.Inner,
                description = message,
                icon = rememberVectorPainter(BezierIcons.InputBlocked.imageVector),
                iconColor = BezierTheme.colors.onSurface,
                secondaryIcon = if (state.blockType == SendAvailability.BlockType.AvailableCustom) {
                    rememberVectorPainter(BezierIcons.BannerAction.imageVector)
                } else {
                    null
                },
                onClick = if (state.blockType == SendAvailability.BlockType.AvailableCustom) {
                    onCustomInputAvailableBannerClick
                } else {
                    null
                },
                modifier = modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            )
        }
    }
}
