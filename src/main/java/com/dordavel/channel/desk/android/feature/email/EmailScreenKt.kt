/*
 * Shows one email from the view model's state. EmailScreen collects that state with lifecycle
 * awareness, resolves the hosting activity and passes the state to EmailContent along with three
 * click handlers. EmailContent always draws a navigation bar with a back button. Below it, it
 * shows either a centred spinner while loading, or a scrollable column on success. The column
 * holds header lines, a divider, a banner for dropped attachments, the body and an attachment
 * list, and each part appears only when its field holds data. Taps travel back up as callbacks, so
 * EmailScreen alone decides which app, web page or download screen to open.
 */
package com.dordavel.channel.desk.android.feature.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem
import app.util2.TimeUtils2
import app.util2.DateFormatType
import app.util2.DeepLinkUtils
import app.util2.IntentBuilder
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.format
import email.component.EmailAttachments
import email.component.EmailBody
import app.extensions.findActivity
import app.extensions.orDefault
import app.extensions.withAnimation
import app.ui.theme.BezierTheme
import app.bezier.component.TextBanner
import app.bezier.component.TabSurfaceStyle
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.web.WebPageBuilder
import app.download3.DownloadIntentFactory

/**
 * Callers pass only onBackPress in the usual case, because the view model defaults to the one
 * viewModel() returns for the current owner.
 */
@Composable
fun EmailScreen(
    onBackPress: () -> Unit,
    viewModel: EmailViewModel = viewModel()
) {
    val context = LocalContext.current
    // If the context does not resolve to an activity, the composable returns before drawing
    // anything, so the screen stays empty. Every handler below captures this non-null activity.
    val activity = context.findActivity() ?: return
    // Collection pauses while the lifecycle is below STARTED. Each new value read through this
    // delegate recomposes EmailContent.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Image taps inside the body reuse onLinkClick, so image URLs follow the same mail, phone or
    // web page routing. An attachment tap builds a download intent from the model's channelId and
    // managerId and launches it with a one-item list. A null name becomes an empty string and a
    // null size becomes 0.
    EmailContent(
        state = state,
        onLinkClick = { url ->
            // Mail and phone links go to external apps, everything else opens in the in-app web page
            if (DeepLinkUtils.isMailtoLink(url) || DeepLinkUtils.isTelLink(url)) {
                IntentBuilder.openUri(activity, url)
            } else {
                WebPageBuilder(activity)
                    .url(url)
                    .show()
            }
        },
        onBackClick = onBackPress,
        onAttachmentClick = { attachment ->
            withAnimation(
                launchContext = DownloadIntentFactory.create(
                    context = activity,
                    channelId = viewModel.channelId,
                    managerId = viewModel.managerId
                ),
                animation = Animation.None
            )
                .launch(
                    arrayListOf(
                        DownloadItem(
                            name = attachment.name.orEmpty(),
                            url = attachment.remoteAttachmentUrl,
                            size = attachment.size.orDefault(0L),
                            type = attachment.type,
                        )
                    )
                )
        }
    )
}

/**
 * formatDate turns the receivedAt timestamp into display text. By default it uses TimeUtils2 with
 * DateFormatType.Full, and a caller can supply another formatter without changing the layout.
 */
@Composable
private fun EmailContent(
    state: NordeTorState,
    onLinkClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onAttachmentClick: (RemoteAttachment) -> Unit,
    formatDate: (Long) -> String = {
        TimeUtils2.format(it, DateFormatType.Full)
    }
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(),
            onBackClick = onBackClick,
            title = {
                Text(text = Defaults.email.title.translate())
            }
        )
        // Only the area below the navigation bar changes with the state, so the back button stays
        // reachable while loading.
        when (state) {
            NordeTorState.Loading -> {
                // The box takes the rest of the column, paints it with the theme background and
                // centres the spinner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BezierTheme.colors.background),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = BezierTheme.colors.primary,
                        strokeWidth = 3.dp
                    )
                }
            }
            is NordeTorState.Success -> {
                // verticalScroll comes before padding, so the padding sits inside the scrollable
                // area and scrolls along with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp, vertical = 16.dp)
                ) {
                    // Each header line is skipped when its field is null. An empty recipient list
                    // is not skipped, though: it still shows its label followed by ": " and
                    // nothing after it.
                    val email = state.data
                    email.from?.let {
                        Text(
                            text = "${Defaults.email.from.translate()}: " + it.format(),
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    // Recipients are formatted one by one and joined with a comma and a space. For
                    // example, two recipients A and B give "label: A, B".
                    email.to?.let {
                        Text(
                            text = "${Defaults.email.to.translate()}: " + it.joinToString(", ") { it.format() },
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    email.cc?.let {
                        Text(
                            text = "${Defaults.email.cc.translate()}: " + it.joinToString(", ") { it.format() },
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    email.bcc?.let {
                        Text(
                            text = "${Defaults.email.bcc.translate()}: " + it.joinToString(", ") { it.format() },
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    // receivedAt
                    email.receivedAt?.let {
                        Text(
                            text = "${Defaults.email.date.translate()}: " + formatDate(it),
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    // subject
                    email.subject?.let {
                        Text(
                            text = "${Defaults.email.subject.translate()}: $it",
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            lineHeight = 19.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                    }
                    // The divider is drawn even when every header field is null, so the body
                    // always starts below a separator.
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 22.dp),
                        color = BezierTheme.colors.divider
                    )
                    // droppedAttachments
                    email.droppedAttachments?.ifEmpty { null }?.let { dropped ->
                        val droppedInfo = buildString {
                            // The count goes into String.format as a string, so the translated
                            // template's placeholder must accept a string argument. Because of the
                            // ifEmpty { null } above, an empty or null list shows no banner at
                            // all.
                            append(String.format(Defaults.email.droppedAttachments.translate(), dropped.size.toString()))
                            // This newline puts the first bullet on its own line beneath the
                            // summary sentence.
                            appendLine()
                            // Each dropped entry is written as a bullet using its string form.
                            // With two entries the text is the summary line, then two bullet
                            // lines, and each line ends in a newline.
                            dropped.forEach { attachment ->
                                append("\u2022 $attachment")
                                appendLine()
                            }
                        }

                        // trim removes the newline left by the last appendLine, so the banner does
                        // not end with an empty line. The bottom padding separates the banner from
                        // the body that follows.
                        TextBanner(
                            TabSurfaceStyle.Inner,
                            droppedInfo.trim(),
                            Modifier.padding(bottom = 16.dp),
                        )
                    }
                    // content
                    email.content?.let { content ->
                        EmailBody(
                            content = content,
                            onImageSelect = onLinkClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(vertical = 16.dp)
                        )
                    }
                    // attachments
                    email.attachments?.ifEmpty { null }?.let { attachments ->
                        EmailAttachments(
                            attachments = attachments,
                            onAttachmentClick = onAttachmentClick,
                            modifier = Modifier.padding(vertical = 16.dp)
                        )
                    }
                }
            }
        }
    }
}
