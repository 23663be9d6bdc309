/*
 * Shows the full-screen message for an AcceptError.Denied state. It stacks the channel avatar, a
 * bold title that names the channel, an info banner, two full-width buttons and a footer line with
 * the signed-in email, centred as one block. It keeps no state of its own: it reads three values
 * from the Denied state, and both buttons pass their clicks straight to the caller's callbacks.
 * The order of the children is the order they appear on screen from top to bottom.
 */
package feature.saml.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.rememberAvatarPainter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.bezier.component.Button2
import app.icons.getInfoIcon
import com.dordavel.channel.desk.android.feature.saml.accept.AcceptError
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.AvatarWithContent

/**
 * The body is an expression, so the function returns whatever Column returns. Everything here
 * comes from the three parameters, so a different channel or email needs a new Denied state from
 * the caller.
 */
@Composable
fun SamlChannelDeniedContent(
    state: AcceptError.Denied,
    onReLoginClick: () -> Unit,
    onChannelListMoveClick: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {

    // The painter is built from channelAvatarUrl through rememberAvatarPainter and drawn at the 72
    // avatar size.
    val painter = rememberAvatarPainter(state.channelAvatarUrl)
    AvatarWithContent(
        painter = painter,
        avatarSize = Avatar.AvatarSize.Size72
    )

    // Fixed gaps of 20dp separate the avatar, title, banner and first button. The gap between the
    // buttons is 8dp, and the gap above the footer is 12dp.
    Spacer(modifier = Modifier.height(20.dp))

    // channelName is passed as the only format argument, so it fills the placeholder in the
    // translated title template.
    Text(
        text = translateFormatted(Defaults.samlChannelDenied.title, arrayOf(state.channelName)),
        color = BezierTheme.colorsV3.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(20.dp))

    TextBanner(
        type = TabSurfaceStyle.Inner,
        description = translate(Defaults.samlChannelDenied.banner.message),
        icon = rememberVectorPainter(BezierIcons.getInfoIcon().imageVector)
    )

    Spacer(modifier = Modifier.height(20.dp))

    // fillMaxWidth spans the Column minus the 24dp padding on each side, so on a 360dp-wide screen
    // the button is 312dp wide.
    Button2(
        size = ButtonSize.XL,
        type = ButtonType2.Primary,
        color = ButtonColor2.Blue,
        onClick = onReLoginClick,
        modifier = Modifier.fillMaxWidth(),
        text = translate(Defaults.samlActions.reLogin.label)
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The secondary button uses the same size and width as the primary button, so the two stack
    // evenly.
    Button2(
        size = ButtonSize.XL,
        type = ButtonType2.Secondary,
        color = ButtonColor2.MonochromeDark,
        onClick = onChannelListMoveClick,
        modifier = Modifier.fillMaxWidth(),
        text = translate(Defaults.samlActions.moveToChannelList.label)
    )

    Spacer(modifier = Modifier.height(12.dp))

    // currentEmail fills the loggedInAs template. The smaller secondary text places it below the
    // actions.
    Text(
        text = translateFormatted(
            Defaults.samlAccount.loggedInAs,
            arrayOf(state.currentEmail)
        ),
        color = BezierTheme.colorsV3.textSecondary,
        fontSize = 12.sp
    )
}
