/*
 * Shows the channels available to a SAML user and sends the user onward. SamlChannelSelectScreen
 * first initializes the view model with the email. It turns one-off view model events into
 * navigation, either opening a channel link or relaunching sign-in. It also feeds the collected
 * state through LoadingBox into SamlChannelSelectScreenContent, which only renders state and
 * reports clicks back through callbacks, so the selection logic stays in the view model.
 */
package saml.select.compose

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectUiEvent
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectUiState
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectViewModel
import app.button.GlobalNavigation
import app.component.LoadingBox
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.SectionGroup as SectionGroup2
import app.extensions.findActivity
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.ui.text.Translations
import app.ui.text.translate
import app.ui.text.translateFormatted
import app.ui.theme.BezierTheme
import app.util2.TextFormatter2
import app.util2.IntentUtils2
import signin.SignInLauncher

@Composable
fun SamlChannelSelectScreen(
    userEmailForChannelListCheck: String,
    viewModel: SamlChannelSelectViewModel = viewModel(),
) {
    // The constant key runs initialize once when the screen enters composition; a later
    // recomposition, even with a different email argument, does not call it again.
    LaunchedEffect(true) {
        viewModel.initialize(userEmailForChannelListCheck)
    }

    val context = LocalContext.current
    // Can be null when the context is not backed by an activity; both uses below then do nothing.
    val activity = context.findActivity()

    LaunchedEffect(true) {
        // Runs for as long as the screen stays composed, suspending on the events flow and
        // handling each event in the order it arrives.
        viewModel.events.collect { event ->
            when (event) {
                is SamlChannelSelectUiEvent.ChannelSelected -> {
                    IntentUtils2.openUrl(context, event.link)
                }

                SamlChannelSelectUiEvent.ClickOtherLoginButton -> {
                    if (activity != null) {
                        // Launches sign-in without a transition animation and with
                        // FLAG_ACTIVITY_CLEAR_TASK added to the intent.
                        SignInLauncher.buildLaunchRequest(activity)
                            .withAnimation(Animation.None)
                            .withIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .launch(false)
                    }
                }
            }
        }
    }

    // Reading the collected value here recomposes the screen on every state emission, and
    // LoadingBox passes its inner state to the content lambda.
    viewModel.state.collectAsState().value.let { loadState ->
        LoadingBox(
            state = loadState,
            onRetry = {},
        ) { state ->
            SamlChannelSelectScreenContent(
                state = state,
                onBack = {
                    activity?.finish()
                },
                onSelect = viewModel::selectChannel,
                onClickOtherLogin = viewModel::clickOtherLoginButton,
            )
        }
    }
}

/**
 * A stateless layout with a navigation bar, a weighted middle column holding the description,
 * channel list and footer, and a full-width button below it; every user action leaves through the
 * callbacks.
 */
@Composable
private fun SamlChannelSelectScreenContent(
    state: SamlChannelSelectUiState,
    onBack: () -> Unit,
    onSelect: (channelId: String) -> Unit,
    onClickOtherLogin: () -> Unit,
) {
    val translation = Translations

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        GlobalNavigation(
            onBackClick = onBack,
            title = {
                Text(
                    text = Translations.samlChannelSelect().title().translate(),
                )
            },
        )
        // Weight 1 gives this column all the height left after the navigation bar and the button,
        // which keeps the button at the bottom of the screen.
        Column(Modifier.weight(1f)) {
            // The user's email is formatted into the translated description, and remember rebuilds
            // the annotated text only when that formatted string changes.
            val description = translation.samlChannelSelect().description().text().translateFormatted(state.email)
            val annotatedDescription = remember(description) { TextFormatter2.htmlToAnnotated(description) }
            Text(
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 24.dp,
                    bottom = 28.dp,
                ),
                text = annotatedDescription,
                color = BezierTheme.colors.text,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // With fill = false the list can shrink to fit its content but never grows past the
            // remaining space, so the footer text below stays visible even with many channels.
            SectionGroup2(
                modifier = Modifier.weight(1f, fill = false),
                header = {},
                footer = {},
            ) {
                LazyColumn {
                    // Channel ids serve as item keys, so they must be unique within channelItems;
                    // each row reports its id through onSelect.
                    items(
                        items = state.channelItems,
                        key = { it.id },
                    ) { item ->
                        SamlChannelContent(
                            model = item,
                            onClick = { onSelect(item.id) },
                        )
                    }
                }
            }
            // Joins two translated footer lines with a newline into one centered block.
            Text(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .fillMaxWidth(),
                text = translation.samlChannelSelect().footerLine1().translate() + "\n" +
                    translation.samlChannelSelect().footerLine2().translate(),
                color = BezierTheme.colors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
        // Clicking only notifies the view model; sign-in actually starts when the resulting event
        // reaches the collector in SamlChannelSelectScreen.
        Button2(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 24.dp)
                .fillMaxWidth(),
            type = ButtonType2.Tertiary,
            color = ButtonColor2.MonochromeLight,
            size = ButtonSize.S,
            onClick = onClickOtherLogin,
            text = translation.login().otherLoginButton().translate(),
        )
    }
}
