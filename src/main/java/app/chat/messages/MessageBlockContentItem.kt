/*
 * Renders one chat message's IR node as a column of rich-text blocks. The node is turned into
 * RichTextItems by buildRichText driving an IrSpanRenderer. When the translation is Translated,
 * its node is rendered the same way and shown instead. BlockItem lays the items out by kind, and
 * AnnotatedText draws text items, turning mentions into inline chips and URL or email annotations
 * into tap targets. The cell-wide click and long-click actions come from composition locals and
 * handle any tap that hits no annotation or chip.
 */
package app.chat.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.ClickableText
import app.extensions.defaultCombinedClickable
import app.extensions.runIfNull
import app.extensions.ifTrue
import app.ir.render.IrSpanRenderer
import app.ir.render.hasOnlyEmoji
import app.messages.container.clicker as LocalMessageCellClicker
import app.messages.container.longClicker as LocalMessageCellLongClicker
import app.richtext.RichTextItem
import app.richtext.RichTextItem.BuildableTextItem
import app.richtext.RichTextItem.CodeItem
import app.richtext.RichTextItem.DocumentItem
import app.richtext.RichTextItem.ParagraphItem
import app.richtext.buildRichText
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.AlfMention
import io.channel.desk.android.domain.model.AllMention
import io.channel.desk.android.domain.model.DefaultMention
import io.channel.desk.android.domain.model.ManagerMention
import io.channel.desk.android.domain.model.Mention
import io.channel.desk.android.domain.model.TeamMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString

/**
 * Style for ordinary text; its 22sp line height matches the 22.sp chip placeholders and the bullet
 * row height in BlockItem.
 */
private val smallTextStyle = TextStyle(
    fontSize = 16.sp,
    lineHeight = 22.sp
)

/**
 * Used only when the whole message is emoji, and only for DocumentItem text, since ParagraphItem
 * always passes false.
 */
private val largeTextStyle = TextStyle(
    fontSize = 54.sp,
    lineHeight = 70.sp
)

/**
 * Always returns the small style, whatever the message content.
 */
fun getTextStyle(): TextStyle = smallTextStyle

@Composable
fun MessageBlockContentItem(
    node: IrNode,
    managerId: String,
    translation: Translation2?,
    showLabel: Boolean = false,
    onManagerClick: (String) -> Unit = {},
    onTeamClick: (String) -> Unit = {},
    onEmailClick: (String) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onUrlLongClick: (String) -> Unit = {}
) {
    val clicker = LocalMessageCellClicker.current
    val longClicker = LocalMessageCellLongClicker.current
    val colors = BezierTheme.colors

    // Re-rendered only when node or colors changes; buildRichText supplies the scope as the
    // receiver, which IrSpanRenderer fills while visiting the node.
    val renderedItems = remember(node, colors) {
        buildRichText(colors) {
            node.accept(
                IrSpanRenderer(
                    scope = this,
                    myManagerId = managerId
                )
            )
        }
    }

    // Computed from the original node, not the translation, so a translated emoji-only message
    // keeps the large style.
    val isEmojiOnly = remember(node) { node.hasOnlyEmoji }

    // Yields a list only for Translation2.Translated; a null or any other state gives null, so
    // the original items are shown.
    val overrideRenderedItems = remember(translation, colors) {
        if (translation is Translation2.Translated) {
            buildRichText(colors) {
                translation.node.accept(
                    IrSpanRenderer(
                        scope = this,
                        myManagerId = managerId
                    )
                )
            }
        } else {
            null
        }
    }

    // Taps and long presses anywhere on the message width go to the cell actions unless a child
    // consumes them first.
    val messageItemModifier = Modifier
        .fillMaxWidth()
        .defaultCombinedClickable(onLongClick = longClicker::execute, onClick = clicker::onClick)

    Column(
        messageItemModifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The translated list wins whenever it exists.
        BlockItem(
            list = overrideRenderedItems ?: renderedItems,
            isEmojiOnly = isEmojiOnly,
            showLabel = showLabel,
            onManagerClick = onManagerClick,
            onTeamClick = onTeamClick,
            onEmailClick = onEmailClick,
            onUrlClick = onUrlClick,
            onUrlLongClick = onUrlLongClick
        )
    }
}

/**
 * Draws one text item with clickable annotations and mention chips, optionally appending the
 * localized suffix label after the text.
 */
@Composable
private fun AnnotatedText(
    item: BuildableTextItem,
    isEmojiOnly: Boolean,
    showLabel: Boolean = false,
    modifier: Modifier,
    onManagerClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onUrlLongClick: (String) -> Unit
) {
    // Chip widths are measured with this same style, so a chip's placeholder grows with the large
    // emoji style.
    val textStyle = remember(isEmojiOnly) {
        when (isEmojiOnly) {
            true -> largeTextStyle
            false -> smallTextStyle
        }
    }

    val clicker = LocalMessageCellClicker.current
    val longClicker = LocalMessageCellLongClicker.current
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val mentions = item.inlineContentKeys

    // Every mention becomes an inline chip whose placeholder width is the measured width of its name
    val inlineContent: Map<String, InlineTextContent> = remember(mentions, textMeasurer, density, isEmojiOnly) {
        // Map keys are the raw mention JSON strings, so the inline-content ids inside item.text
        // must be exactly these strings for the chips to appear.
        mentions.associateWith { mentionJson ->
            val mention = channelJson.decodeFromString<Mention>(mentionJson)
            // The trailing space adds one space's width of padding to the chip; for example, a
            // name "Kim" is measured as "Kim ".
            val layoutResult = textMeasurer.measure(AnnotatedString(mention.name + " "), textStyle)
            // Placeholder needs a TextUnit, so the pixel width is converted to sp; for example,
            // 90px at density 3 with font scale 1 gives 30.sp.
            val width = with(density) { layoutResult.size.width.toSp() }
            // Centers the name vertically within its line height and trims space above the first
            // line, so it sits in the middle of the 22.sp placeholder.
            val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.FirstLineTop)
            // Every branch uses a fixed 22.sp placeholder height, even with the 54sp emoji style.
            when (mention) {
                is AllMention, is AlfMention -> InlineTextContent(
                    Placeholder(width, 22.sp, PlaceholderVerticalAlign.Center)
                ) {
                    // All and Alf mentions use accent colours and have no click handler of their
                    // own.
                    val colors = BezierTheme.colors
                    Text(
                        text = mention.name,
                        modifier = Modifier
                            .clip(RoundedCornerShape(2.dp))
                            .background(colors.accentBackground),
                        color = colors.accentText,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle.copy(textAlign = TextAlign.Center, lineHeightStyle = lineHeightStyle)
                    )
                }

                is ManagerMention -> InlineTextContent(
                    Placeholder(width, 22.sp, PlaceholderVerticalAlign.Center)
                ) {
                    // isMe chooses, through ifTrue, between the my-mention and accent colours; a
                    // tap reports the mention's managerId through onManagerClick.
                    val colors = BezierTheme.colors
                    Text(
                        text = mention.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(2.dp))
                            .background(mention.isMe.ifTrue(colors.myMentionBackground, colors.accentBackground))
                            .clickable { onManagerClick(mention.managerId) },
                        color = mention.isMe.ifTrue(colors.myMentionText, colors.accentText),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle.copy(textAlign = TextAlign.Center, lineHeightStyle = lineHeightStyle)
                    )
                }

                is TeamMention -> InlineTextContent(
                    Placeholder(width, 22.sp, PlaceholderVerticalAlign.Center)
                ) {
                    // Team chips take taps for onTeamClick with the teamId, and pass long presses
                    // to the cell long-click action.
                    val colors = BezierTheme.colors
                    Text(
                        text = mention.name,
                        modifier = Modifier
                            .clip(RoundedCornerShape(2.dp))
                            .background(colors.backgroundMuted)
                            .defaultCombinedClickable(
                                onLongClick = { longClicker.execute() },
                                onClick = { onTeamClick(mention.teamId) }
                            ),
                        color = colors.mentionText,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle.copy(textAlign = TextAlign.Center, lineHeightStyle = lineHeightStyle)
                    )
                }

                is DefaultMention -> InlineTextContent(
                    Placeholder(width, 22.sp, PlaceholderVerticalAlign.Center)
                ) {
                    // Any other mention is a muted, non-interactive chip.
                    val colors = BezierTheme.colors
                    Text(
                        text = mention.name,
                        modifier = Modifier
                            .clip(RoundedCornerShape(2.dp))
                            .background(colors.backgroundMuted),
                        color = colors.mentionText,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle.copy(textAlign = TextAlign.Center, lineHeightStyle = lineHeightStyle)
                    )
                }
            }
        }
    }

    val haptic = LocalHapticFeedback.current
    val colors = BezierTheme.colors
    val labelColor = colors.textSecondary

    // The localized suffix appears in parentheses after the text when a label is requested.
    val str = resolveString(Defaults.labels.message.suffix)

    val baseText = item.text

    // With a label, "Hello" becomes "Hello (suffix)", with the suffix part drawn at 11sp in the
    // secondary colour; otherwise the item text is used unchanged.
    val text = remember(showLabel, baseText, labelColor, str) {
        if (showLabel) {
            buildAnnotatedString {
                append(item.text)
                withStyle(SpanStyle(color = labelColor, fontSize = 11.sp)) {
                    append(" ($str)")
                }
            }
        } else {
            item.text
        }
    }

    // Both callbacks receive the character offset that was touched.
    ClickableText(
        text,
        modifier,
        textStyle.copy(color = colors.textPrimary),
        inlineContent = inlineContent,
        onClick = { i1 ->
            val urlAnnotation = item.text.getStringAnnotations("UrlAnnotation", i1, i1).firstOrNull()
            if (urlAnnotation != null) {
                onUrlClick(urlAnnotation.item)
            }

            val emailAnnotation = item.text.getStringAnnotations("EmailLinkAnnotation", i1, i1).firstOrNull()
            if (emailAnnotation != null) {
                onEmailClick(emailAnnotation.item)
            }
            if (urlAnnotation == null && emailAnnotation == null) {
                clicker.onClick()
            }
        },
        onLongClick = { i1 ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            item.text.getStringAnnotations("UrlAnnotation", i1, i1).firstOrNull()
                ?.let { onUrlLongClick(it.item) }
                .runIfNull { longClicker.execute() }
        }
    )
}

/**
 * Stacks the rendered items vertically and decides which item, if any, carries the suffix label.
 */
@Composable
private fun BlockItem(
    list: List<RichTextItem>,
    isEmojiOnly: Boolean,
    showLabel: Boolean = false,
    onManagerClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onUrlLongClick: (String) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        list.forEachIndexed { index, richTextItem ->
            // Only the last item, when it is text, carries the label inline
            val isLabelled = showLabel && (index == list.lastIndex && richTextItem is BuildableTextItem)

            // DocumentItem and ParagraphItem are passed to AnnotatedText, so both are
            // BuildableTextItems and can hold the inline label.
            when (richTextItem) {
                is DocumentItem -> {
                    AnnotatedText(
                        richTextItem, isEmojiOnly, isLabelled, Modifier.fillMaxWidth(),
                        onManagerClick, onTeamClick, onEmailClick, onUrlClick, onUrlLongClick
                    )
                }

                is ParagraphItem -> {
                    // The bullet box is exactly one small-text line tall, 22sp converted to dp, so
                    // the dot centers on the paragraph's first line.
                    val lineHeight = with(LocalDensity.current) { 22.sp.toDp() }
                    val dotSize = 6.dp
                    Row(Modifier.fillMaxWidth()) {
                        // The box is 26dp wide (20dp plus the 6dp dot), which leaves room on both
                        // sides of the dot before the text.
                        Box(Modifier.width(20.dp + dotSize).height(lineHeight)) {
                            Box(
                                Modifier
                                    .size(dotSize)
                                    .clip(RoundedCornerShape(50))
                                    .background(BezierTheme.colors.textPrimary)
                                    .align(Alignment.Center)
                            )
                        }
                        // Emoji sizing is forced off, so bulleted text always uses the small
                        // style; weight(1f) gives the text the rest of the row.
                        AnnotatedText(
                            richTextItem, false, isLabelled, Modifier.weight(1f),
                            onManagerClick, onTeamClick, onEmailClick, onUrlClick, onUrlLongClick
                        )
                    }
                }

                is CodeItem -> {
                    // The first vertical padding comes before the clip and acts as an outer
                    // margin; the second comes after the background and pads the code inside the
                    // rounded box.
                    val colors = BezierTheme.colors
                    // Code is shown as plain text with no annotations or chips, so a label for it
                    // goes on a separate line.
                    Text(
                        text = richTextItem.code,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(colors.backgroundMuted)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = colors.textPrimary,
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                }
            }
        }
        // A last item that is not text gets the label on its own line
        if (showLabel && list.lastOrNull() != null && list.lastOrNull() !is BuildableTextItem) {
            // An empty list shows no label at all. This separate label uses 12sp, while the inline
            // label uses 11sp.
            Text(
                text = "(${resolveString(Defaults.labels.message.suffix)})",
                color = BezierTheme.colors.textSecondary,
                fontSize = 12.sp
            )
        }
    }
}
