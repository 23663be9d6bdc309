/*
 * Renders plain text with colored, tappable links found by Android's Linkify, plus optional custom
 * regex patterns. rememberLinkifyAnnotatedString turns the text into an AnnotatedString with a URL
 * annotation over each link range. BasicText stores its latest layout in shared state on every
 * layout pass. A pointer handler uses that layout to map a press to a character offset, looks up
 * the annotation at that offset, and passes its URL to onLinkClick on release.
 */
package app.component

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.BezierTheme
import java.util.regex.Pattern

/**
 * 一个可复用的 Compose Text 组件，能够自动识别并高亮可点击的链接。
 *
 * @param text 需要显示的原始文本。
 * @param onLinkClick 当链接被点击时的回调，参数是链接的 URL。
 * @param modifier Compose 修饰符。
 * @param style 文本样式。
 * @param color 链接文本的颜色。
 * @param linkifyMask Linkify 类支持的掩码，用于指定要识别的链接类型。
 * @param enabled 控制文本及其链接的启用状态。设为 false 时，文本为静态，不可交互。
 */
@Composable
fun LinkifyText(
    text: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = BezierTheme.getColorsV3().linkColor,
    maxLines : Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    linkifyMask: Int = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS,
    // 接受一个包含 Pattern 和协议 Scheme 的映射
    linkPatterns: Map<Pattern, String>? = null,
    enabled: Boolean = true
) {
    val annotatedString = rememberLinkifyAnnotatedString(text, linkifyMask, color, linkPatterns)
    // Holds the most recent layout. It is null until the first layout pass, so taps before then
    // are ignored.
    val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }

    val gestureModifier = remember(enabled, annotatedString, onLinkClick) {
        Modifier.pointerInput(enabled, annotatedString, onLinkClick) {
            // When disabled, no gesture loop runs, so links are still colored but taps do nothing.
            if (!enabled) return@pointerInput

            awaitEachGesture {
                val down = awaitFirstDown()
                val layoutResult = layoutResultState.getLinkState()
                    ?: return@awaitEachGesture

                val offset = layoutResult.getOffsetForPosition(down.position)
                // Querying the collapsed range at the tapped offset returns the annotations that
                // cover that character. For a link spanning 6 until 18, a tap that resolves to
                // offset 10 yields its URL. When ranges overlap, the first annotation returned
                // wins.
                val annotation = annotatedString
                    .getStringAnnotations(tag = LINK_ANNOTATION_TAG, start = offset, end = offset)
                    .firstOrNull()
                    ?.item
                    ?: return@awaitEachGesture

                // The press is consumed only when it lands on a link, so presses elsewhere in the
                // text stay available to enclosing gesture handlers.
                down.consume()

                // This is null when the gesture is cancelled, for example when the pointer leaves
                // the bounds, and then no click is reported.
                val up = waitForUpOrCancellation()
                if (up != null) {
                    up.consume()
                    onLinkClick(annotation)
                }
            }
        }
    }

    BasicText(
        text = annotatedString,
        modifier = modifier.then(gestureModifier),
        style = style,
        onTextLayout = { layoutResultState.setLinkState(it) },
        overflow = overflow,
        maxLines = maxLines
    )
}

@Composable
private fun rememberLinkifyAnnotatedString(
    text: String,
    linkifyMask: Int,
    color: Color,
    linkPatterns: Map<Pattern, String>?
): AnnotatedString = remember(text, linkifyMask, color, linkPatterns) {
    // The raw text is appended unchanged, so span offsets found in the SpannableString point to
    // the same characters in the AnnotatedString.
    buildAnnotatedString {
        append(text)

        val spannable = SpannableString(text)

        // 1. 添加 Android 内置的链接（如 URL, email, phone）
        Linkify.addLinks(spannable, linkifyMask)

        // 2. 添加自定义的正则表达式链接
        linkPatterns?.forEach { (pattern, scheme) ->
            Linkify.addLinks(spannable, pattern, scheme)
        }

        // Every URLSpan, whether built-in or custom, gets the link color and an annotation holding
        // its URL. For custom patterns, that URL is the matched text prefixed with its scheme.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urlSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)

            addStyle(
                style = SpanStyle(color = color),
                start = start,
                end = end
            )
            addStringAnnotation(
                tag = LINK_ANNOTATION_TAG,
                annotation = span.url,
                start = start,
                end = end
            )
        }
    }
}

/**
 * The same tag is used where annotations are added and where taps look them up, so the two uses
 * must stay identical.
 */
private const val LINK_ANNOTATION_TAG = "LINK_ANNOTATION_TAG"

/**
 * 辅助函数，用于从 MutableState 获取 TextLayoutResult。
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun MutableState<TextLayoutResult?>.getLinkState(): TextLayoutResult? {
    return value
}

/**
 * 辅助函数，用于设置 MutableState 的 TextLayoutResult 值。
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun MutableState<TextLayoutResult?>.setLinkState(value: TextLayoutResult) {
    this.value = value
}
