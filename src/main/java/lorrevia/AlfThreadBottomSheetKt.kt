/*
 * Renders a bottom sheet listing the progress steps of a thread, with data coming from a view
 * model. AlfThreadBottomSheet collects alfThreadState and loading from the view model and calls
 * one of two view-model loaders whenever openingData changes. It then hosts
 * AlfThreadBottomSheetContent in a half-expanded dialog. That content picks a completed or
 * in-progress layout from openingData.status. Both layouts draw steps with AlfProgressItem, show
 * AlfSkeletonLoading placeholders while data is missing, and can end with the Completed footer.
 * The in-progress layout also scrolls to the bottom each time the thread state changes.
 */
package lorrevia

import app.synelin.SyneLin
import app.icons.getDotIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.model.api.messageAlfProgressTitle
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.shimmer
import app.extensions.orDefault
import app.icons.CheckCircle
import io.channel.desk.android.domain.model.MessageAlfThread
import app.chat.state.AlfThread
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys
import app.ui.text.localizedString as translatedString
import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData

/**
 * A single progress step. When [isCompleted] is false a vertical line connects it to the next step.
 */
@Composable
private fun AlfProgressItem(
    title: String,
    content: String,
    isCompleted: Boolean,
) {
    // A header row (dot and title) sits above a body row, and the body row's vertical line is what
    // visually chains one step to the next.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = BezierIcons.getDotIcon().imageVector,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .size(16.dp),
                tint = BezierTheme.colors.iconTint,
            )
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 15.sp,
                lineHeight = 20.sp,
            )
        }
        // IntrinsicSize.Min makes this row as tall as its content text needs, so the
        // VerticalDivider stretches to exactly the text height instead of collapsing to nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The divider takes 7.25dp padding on each side plus 1.5dp thickness, which is 16dp in
            // total. The spacer is also 16dp, so the content text stays aligned under the title
            // with or without the line, and the line sits centred under the 16dp dot.
            if (!isCompleted) {
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = 7.25.dp),
                    thickness = 1.5.dp,
                    color = BezierTheme.colors.divider,
                )
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
            // A step that draws the connecting line gets 16dp of bottom padding, so the line
            // reaches further toward the next step's dot; a step drawn as completed gets 10dp.
            Text(
                text = content,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(bottom = if (isCompleted) 10.dp else 16.dp),
                color = BezierTheme.colors.textSecondary,
                fontSize = 14.sp,
                lineHeight = 18.sp,
            )
        }
    }
}


/**
 * Draws itemCount shimmering placeholder steps that copy AlfProgressItem's layout; an itemCount of
 * zero or less draws nothing. For example, with itemCount 2, index 0 gets a connecting line and
 * index 1, the last, gets a spacer.
 */
@Composable
private fun AlfSkeletonLoading(
    itemCount: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {

        repeat(itemCount) { index ->
            val isLast = index == itemCount - 1

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = BezierIcons.getDotIcon().imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 2.dp)
                            .size(16.dp),
                        tint = BezierTheme.colors.divider,
                    )
                    // A short 50dp bar stands in for the step title.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(2.dp))
                            .background(BezierTheme.colors.divider)
                            .size(width = 50.dp, height = 6.dp)
                            .shimmer(BezierTheme.colors.divider)
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    if (!isLast) {
                        VerticalDivider(
                            modifier = Modifier.padding(horizontal = 7.25.dp),
                            thickness = 1.5.dp,
                            color = BezierTheme.colors.divider,
                        )
                    } else {
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // The 6dp spacer above and the 16dp spacer below mirror the content text's
                    // padding in AlfProgressItem for a step that draws a line. The two bars (250dp
                    // and 140dp) imitate two lines of body text.
                    Column {
                        Spacer(modifier = Modifier.height(6.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(2.dp))
                                .background(BezierTheme.colors.divider)
                                .size(width = 250.dp, height = 6.dp)
                                .shimmer(BezierTheme.colors.divider)
                                .padding(vertical = 6.dp)
                        )
                        Box(
                            modifier = Modifier
                                .padding(vertical = 6.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(BezierTheme.colors.divider)
                                .size(width = 140.dp, height = 6.dp)
                                .shimmer(BezierTheme.colors.divider)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Entry point of the sheet; the view model comes from Hilt unless one is passed in.
 */
@Composable
fun AlfThreadBottomSheet(
    openingData: AlfThreadBottomSheetOpeningData,
    onDismissRequest: () -> Unit,
    viewModel: AlfThreadBottomSheetViewModel = hiltViewModel()
) {
    // These state values are collected only while the lifecycle is at least STARTED, and they
    // drive every recomposition of the content.
    val alfThreadState by viewModel.alfThreadState.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()

    // The effect is keyed on openingData, so it runs again when an unequal value arrives. Both
    // loaders receive the same ids, with messageId passed as alfId and parentId passed as
    // alfThreadId. Only the completed flag decides which loader is called.
    LaunchedEffect(openingData) {
        if (!openingData.status.completed) {
            viewModel.initialize(
                roomId = openingData.roomId,
                alfId = openingData.messageId,
                alfThreadId = openingData.parentId
            )
        } else {
            viewModel.fetchAlfThreadMessages(
                roomId = openingData.roomId,
                alfId = openingData.messageId,
                alfThreadId = openingData.parentId
            )
        }
    }

    // The sheet opens half expanded at a 0.5 ratio. skipCollapsed means a drag down goes from
    // there straight to hidden, with no collapsed peek state.
    BaseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        cornerRadius = 16.dp,
        behaviorProperties = BottomSheetBehaviorProperties(
            state = BottomSheetBehaviorProperties.State.HalfExpanded,
            halfExpandedRatio = 0.5f,
            skipCollapsed = true,
        ),
    ) {
        AlfThreadBottomSheetContent(openingData = openingData, alfThread = alfThreadState, loading = loading)
    }
}

@Composable
private fun AlfThreadBottomSheetContent(
    openingData: AlfThreadBottomSheetOpeningData,
    alfThread: AlfThread,
    loading: Boolean
) {
    val scrollState = rememberScrollState()

    // The minimum height is half the screen height in dp, which matches halfExpandedRatio, so
    // short content still fills the half-open sheet; an 800dp screen gives a 400dp minimum.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = LocalConfiguration.current.screenHeightDp.dp * 0.5f)
            .verticalScroll(
                scrollState
            ),
    ) {
        // The branch is chosen from openingData.status, not from alfThread, so it stays fixed
        // while the thread streams. The in-progress layout adds the footer itself once
        // alfThread.isCompleted is true.
        when {
            openingData.status.completed -> AlfThreadCompletedContent(message = openingData.status, alfThread = alfThread, loading = loading)
            else -> {
                // Keep the latest streamed progress in view
                LaunchedEffect(scrollState, alfThread) {
                    // The effect restarts on every new alfThread value, which cancels any scroll
                    // still running. The canScrollForward check skips the animation when the view
                    // is already at the bottom.
                    if (scrollState.canScrollForward) {
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }
                }
                AlfThreadInProgressContent(alfThread = alfThread, loading = loading)
            }
        }
        // Space at the bottom so the last step or the footer does not touch the sheet edge.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * ### AlfThreadCompletedContent - 알프의 생각 패널이 완료 되었을때
 *
 */
@Composable
private fun AlfThreadCompletedContent(message: MessageAlfThread, alfThread: AlfThread, loading: Boolean) {
    // A null duration is passed as 0L, and the value returned by SyneLin becomes the bold
    // header text.
    val duration = message.duration

    val durationText = SyneLin(duration ?: 0L)

    Text(
        text = durationText,
        modifier = Modifier.padding(start = 16.dp, top = 7.dp, bottom = 7.dp),
        color = BezierTheme.colors.textSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp,
    )
    Spacer(modifier = Modifier.height(8.dp))

    // Four placeholders are shown only while loading with no contents yet. Once contents exist,
    // the messages render even if loading is still true.
    if (loading && alfThread.contents.isEmpty()) {
        AlfSkeletonLoading(
            itemCount = 4,
        )
    } else {
        // Messages without alfProgress are skipped here. Every drawn step uses isCompleted =
        // false, so each one draws a line that leads down into the Completed footer. A null
        // plainText shows as an empty body.
        alfThread.messages.forEach {
            val progress = it.alfProgress
            if (progress != null) {
                AlfProgressItem(
                    title = progress.messageAlfProgressTitle,
                    content = progress.plainText ?: "",
                    isCompleted = false,
                )
            }

        }
        // In the completed layout the footer is always drawn, even when no step had progress data.
        Completed()
    }
}

@Composable
private fun AlfThreadInProgressContent(
    alfThread: AlfThread,
    loading: Boolean
) {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 10.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text both follow the thread's current status. When statusText is
        // missing, orDefault falls back to the translated "thinking" string.
        Icon(
            imageVector = alfThread.statusIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colors.iconTint,
        )
        Text(
            text = alfThread.statusText.orDefault(
                translatedString(TranslationKeys.alf.thread.bottomSheet.thinking)
            ),
            modifier = Modifier,
            color = BezierTheme.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
        )
    }

    // Unlike the completed layout, this one shows the two placeholders whenever loading is true,
    // and also when loading has ended but contents are still empty.
    if (!loading && alfThread.contents.isNotEmpty()) {
        alfThread.messages.forEachIndexed { index, message ->
            val completed = index == alfThread.messages.size - 1
            // A step whose progress is completed shows its final plainText. Any other step shows
            // the text stored in the thread under message.id, and a missing value in either case
            // becomes an empty string.
            val content = if (message.alfProgress?.completed == true) {
                message.alfProgress?.plainText ?: ""
            } else {
                alfThread.getContent(message.id) ?: ""
            }
            // Here a message without alfProgress is still drawn, with an empty title.
            val title = message.alfProgress?.messageAlfProgressTitle ?: ""

            AlfProgressItem(title = title, content = content, isCompleted = completed)
        }

        // The footer appears only after the thread itself reports completion.
        if (alfThread.isCompleted) {
            Completed()
        }
    } else {
        AlfSkeletonLoading(
            itemCount = 2,
        )
    }

    Spacer(modifier = Modifier.height(8.dp))

}


/**
 * Completed - 알프의 생각 패널이 완료 되었음을 보여주는 푸터
 *
 */
@Composable
private fun Completed(modifier: Modifier = Modifier) {
    // The footer uses a 16dp check icon, the same width as the step dots, so its text lines up
    // with the step titles above.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = BezierIcons.CheckCircle.imageVector,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = BezierTheme.colors.iconTint,
        )
        Text(
            text = translatedString(TranslationKeys.alf.thread.bottomSheet.completed.title),
            color = BezierTheme.colors.textPrimary,
            fontSize = 15.sp,
            lineHeight = 20.sp,
        )
    }
}
