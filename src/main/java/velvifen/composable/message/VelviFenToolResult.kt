/*
 * Renders a collapsible card for one tool-call entry of a received message, with a header row that
 * is always visible and input and output panels shown only while expanded. Expansion state is not
 * held here: it is read from entry.isExpanded, and a tap on the header only reports messageId and
 * entryIndex through onClick. The card therefore changes only after the caller updates the entry
 * and recomposes. When expanded, the two panels are drawn as a two-step timeline, followed by a
 * red failure line if the entry is an error.
 */
package velvifen.composable.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import app.icons.Check
import app.icons.ChevronDown
import app.icons.ChevronRight
import app.icons.codeIcon
import app.icons.ErrorDiamondFilled
import app.velvifen.VelviFenMessage2
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun VelviFenToolResult(
    entry: VelviFenMessage2.ReceivingMessage.Content.Entry.Tool,
    messageId: String,
    entryIndex: Int,
    onClick: (String, Int) -> Unit,
) {
    // Read once per composition and shared by the header chevron, the detail panels and the scroll
    // switch, so all three always agree.
    val expanded = entry.expanded

    // heightIn comes before verticalScroll, so the scroll viewport itself is capped at 320dp.
    // Scrolling is enabled only while expanded, when long input or output can overflow that cap.
    Column(
        Modifier
            .background(BezierTheme.colors.bgBase, RoundedCornerShape(12.dp))
            .border(1.dp, BezierTheme.colors.mingleTextfieldBorder.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .padding(horizontal = 6.dp, vertical = 10.dp)
            .heightIn(max = 320.dp)
            .verticalScroll(rememberScrollState(), enabled = expanded)
    ) {
        // Only the header is clickable, so taps inside the expanded panels do not toggle the card.
        VelviFenToolHeader(
            input = entry,
            expanded = expanded,
            modifier = Modifier.clickable { onClick(messageId, entryIndex) },
        )
        if (expanded) {
            // isResult is false here and true below; that choice decides which half of the
            // timeline connector each panel draws, so the input must come first for the line to
            // run down into the output's dot.
            VelviFenToolExpandedContent(
                label = Strings.velviFen.message.tool.details.input.translate(),
                content = entry.input,
                isResult = false,
            )
            VelviFenToolExpandedContent(
                label = Strings.velviFen.message.tool.details.output.translate(),
                content = entry.result,
                isResult = true,
            )
            // Shown only in the expanded state; when collapsed, the header's red diamond icon
            // alone signals the failure.
            if (entry.isError) {
                VerticalSpacer(2.dp)
                Text(
                    text = Strings.velviFen.error.toolFailed.translate(),
                    modifier = Modifier.padding(start = 26.dp),
                    color = BezierTheme.colors.systemRed,
                    fontSize = 12.sp,
                )
                VerticalSpacer(2.dp)
            }
        }
    }
}

@Composable
private fun VelviFenToolHeader(
    input: VelviFenMessage2.ReceivingMessage.Content.Entry.Tool,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, which carries the click handler, is applied before fillMaxWidth and
    // padding, so the clickable area spans the full row including its padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
    ) {
        Icon(
            imageVector = BezierIcons.Check.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colors.textPrimary,
        )
        HorizontalSpacer(6.dp)
        // The tool name is passed into the localized template rather than concatenated, so
        // translations control its position in the sentence.
        Text(
            text = Strings.velviFen.message.tool.usedTool.translate(input.toolName),
            color = BezierTheme.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
        )
        HorizontalSpacer(6.dp)
        // Row children align to the top by default; this smaller 11sp chip is centered vertically
        // instead so it sits level with the 13sp label.
        Text(
            text = input.toolAction,
            modifier = Modifier
                .background(BezierTheme.colors.toolBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp)
                .align(Alignment.CenterVertically),
            color = BezierTheme.colors.textTertiary,
            fontSize = 11.sp,
            lineHeight = 16.sp,
        )
        HorizontalSpacer(6.dp)
        // Both status icons share the same size and padding, so the chevron does not shift when
        // isError changes.
        if (input.isError) {
            Icon(
                imageVector = BezierIcons.ErrorDiamondFilled.imageVector,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .size(16.dp),
                tint = BezierTheme.colors.defaultRed,
            )
        } else {
            Icon(
                imageVector = BezierIcons.codeIcon.imageVector,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .size(16.dp),
                tint = BezierTheme.colors.iconSecondary,
            )
        }
        // The weighted spacer takes all leftover width, pushing the chevron to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = if (expanded) BezierIcons.ChevronDown.imageVector else BezierIcons.ChevronRight.imageVector,
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 2.dp)
                .size(16.dp),
            tint = BezierTheme.colors.textPrimary,
        )
    }
}

@Composable
private fun VelviFenToolExpandedContent(
    label: String,
    content: String,
    isResult: Boolean,
) {
    // IntrinsicSize.Min sizes the row to its content, which gives the marker column's
    // fillMaxHeight a bounded height equal to the text panel's height, even inside the scrolling
    // parent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 6.dp),
    ) {
        // Timeline marker: the input's dot continues into a line below, the result's line leads into its dot
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both branches occupy 12dp above the dot, so the dots sit at the same offset in both
            // panels. The input's line then runs to its row's bottom and meets the output's top
            // line, forming one unbroken connector.
            if (isResult) {
                Spacer(
                    modifier = Modifier
                        .size(width = 2.dp, height = 12.dp)
                        .background(BezierTheme.colors.toolBackground)
                )
            } else {
                VerticalSpacer(12.dp)
            }
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(BezierTheme.colors.codeBackground, CircleShape)
                    .border(2.dp, BezierTheme.colors.mingleTextfieldBorder, CircleShape)
            )
            // weight(1f) stretches the line over whatever height remains below the dot, which is
            // bounded only because of the row's intrinsic height.
            if (!isResult) {
                Spacer(
                    modifier = Modifier
                        .width(2.dp)
                        .weight(1f)
                        .background(BezierTheme.colors.toolBackground)
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
        ) {
            // The label is limited to one ellipsized line; the content below has no line limit,
            // and long content relies on the card's scrolling.
            Text(
                text = label,
                color = BezierTheme.colors.textMuted,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            VerticalSpacer(8.dp)
            Text(
                text = content,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BezierTheme.colors.toolBackground, RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 10.dp),
            )
        }
    }
}
