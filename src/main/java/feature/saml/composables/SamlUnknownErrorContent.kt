/*
 * Shows the fallback SAML error screen when the failure type is unknown. It stacks an error image,
 * a bold title, a banner tinted with the error colour and one primary button. The layout and
 * spacing match the Denied screen, but this screen takes only a flag rather than an error state.
 * The flag decides which of the two callbacks the button calls and which label it shows.
 */
package feature.saml.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.bezier.component.Button2
import app.icons.getInfoIcon
import app.res.Drawables

/**
 * Only one callback is ever reachable in a given composition. The one that hasRetry does not
 * select is simply never used.
 */
@Composable
fun SamlUnknownErrorContent(
    hasRetry: Boolean,
    onReLoginClick: () -> Unit,
    onChannelListMoveClick: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {

    // A null contentDescription marks the image as decorative for accessibility. Only its width is
    // fixed at 160dp.
    Image(
        painter = painterResource(id = Drawables.img_error),
        contentDescription = null,
        modifier = Modifier
            .width(160.dp)
    )

    Spacer(modifier = Modifier.height(20.dp))

    Text(
        text = translate(Defaults.samlUnknownError.title),
        color = BezierTheme.colorsV3.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(20.dp))

    // tintColor is the main visual difference from the Denied banner, which uses the default tint.
    TextBanner(
        type = TabSurfaceStyle.Inner,
        description = translate(Defaults.samlUnknownError.message),
        icon = rememberVectorPainter(BezierIcons.getInfoIcon().imageVector),
        iconColor = BezierTheme.colorsV3.error
    )

    // This 20dp gap matches the spacing used above. No footer follows the button.
    Spacer(modifier = Modifier.height(20.dp))

    // One button: moves to the channel list when hasRetry is set, otherwise logs in again
    Button2(
        size = ButtonSize.XL,
        type = ButtonType2.Primary,
        color = ButtonColor2.Blue,
        onClick = if (hasRetry) onChannelListMoveClick else onReLoginClick,
        modifier = Modifier.fillMaxWidth(),
        text = if (hasRetry) translate(Defaults.samlActions.moveToChannelList.label) else translate(Defaults.samlActions.reLogin.label)
    )
}
