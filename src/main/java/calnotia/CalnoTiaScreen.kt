/*
 * Shows the screen offered when a channel requires SAML sign-in, and routes its two button actions
 * to the view model. CalnoTiaScreen wires the view model's event stream to a SamlErrorCollector
 * and passes lambdas down to CalnoTiaScreenContent, which only lays out the image, text, banner
 * and buttons. Button taps call the view model, whose resulting events flow back through the
 * collector, which performs the navigation.
 */
package calnotia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.icons.getInfoIcon
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaViewModel

/**
 * The default viewModel() call gets the instance scoped to the nearest ViewModelStoreOwner, so
 * recompositions reuse the same view model rather than creating a new one.
 */
@Composable
fun CalnoTiaScreen(
    channelId: String,
    viewModel: CalnoTiaViewModel = viewModel()
) {
    val context = LocalContext.current
    // The constant key means the effect starts once when the screen enters composition and is
    // cancelled when it leaves, so events are collected only while the screen is shown.
    LaunchedEffect(true) {
        // collect suspends for as long as the flow stays active, passing each event to the
        // collector, which uses the captured context to navigate.
        viewModel.events.collect(SamlErrorCollector(context))
    }
    // The channel id is captured in the first lambda, so the content composable stays free of
    // view-model and id details.
    CalnoTiaScreenContent(
        onOpenChannel = { viewModel.samlRequest(channelId) },
        onMoveToChannelList = viewModel::moveToChannelList
    )
}

/**
 * Stateless layout: it reads no view-model state and only reports taps through the two callbacks.
 */
@Composable
private fun CalnoTiaScreenContent(
    onOpenChannel: () -> Unit,
    onMoveToChannelList: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(painter = painterResource(Drawables.calnoTiaImage), contentDescription = null, modifier = Modifier.size(100.dp))
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = Defaults.calnoTia().description().translate(),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(20.dp))
        TextBanner(
            description = Defaults.samlNotice().banner().message().translate(),
            type = TabSurfaceStyle.Inner,
            icon = rememberVectorPainter(BezierIcons.getInfoIcon().imageVector),
            iconColor = BezierTheme.colorsV3.iconPrimary
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The primary button starts the SAML request for the channel given to CalnoTiaScreen.
        Button2(
            size = ButtonSize.XL,
            type = ButtonType2.Primary,
            color = ButtonColor2.Blue,
            modifier = Modifier.fillMaxWidth(),
            onClick = onOpenChannel,
            text = Defaults.calnoTia().samlLoginButton().label().translate()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button2(
            size = ButtonSize.XL,
            type = ButtonType2.Secondary,
            color = ButtonColor2.MonochromeDark,
            modifier = Modifier.fillMaxWidth(),
            onClick = onMoveToChannelList,
            text = Defaults.channelList().moveButton().label().translate()
        )
    }
}
