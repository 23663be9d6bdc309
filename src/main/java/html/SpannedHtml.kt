/*
 * Converts between HTML and styled text in both directions. fromHtml parses through
 * TagContentHandler with a SpanTagHandler, then restoreSpans swaps platform spans for the app's
 * own span types and turns list dashes into real "- " text. toHtml reverses this for list items
 * and code blocks, writing them as ul/li and pre/code and delegating each stretch of text between
 * them to SpannedHtml2.toHtml.
 */
package html

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import app.richtext2.BoldStyleSpan
import app.richtext2.BulletMarginSpan
import app.richtext2.CodeBlockSpan
import app.richtext2.DashSpan
import app.richtext2.ItalicStyleSpan
import app.richtext2.LinkSpan

/**
 * 带样式的 html 文本转换
 * 支持的格式: 1. 加粗、斜体
 *            2. 链接
 *            3. 无序列表
 *            4. 代码块
 */
object SpannedHtml {

    fun fromHtml(html: String): SpannableStringBuilder {
        return TagContentHandler.fromHtml2(html, SpanTagHandler()).restoreSpans()
    }

    // 将 Html.fromHtml 生成的原生 span 替换为自定义 span
    fun Spanned.restoreSpans(): SpannableStringBuilder {
        // Copies into a mutable builder so spans can be removed and replaced; the steps run in
        // this order because the trailing-newline trim checks BulletMarginSpan and the dash step
        // runs after the trim.
        val builder = SpannableStringBuilder(this)
        // 列表点
        builder.getSpans(0, builder.length, BulletSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val spansFlags = builder.getSpanFlags(span)
            builder.removeSpan(span)
            // 隐藏原有圆点， 自定义 "- "
            builder.setSpan(BulletMarginSpan(), start, end, spansFlags)
        }

        // 记录粗斜体区间
        val linkSpans = builder.getSpans(0, builder.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD_ITALIC }
            .map {
                // Bold-italic ranges are captured before the StyleSpans are replaced, because each
                // StyleSpan becomes a single custom span and the italic half would otherwise be
                // lost.
                Triple(builder.getSpanStart(it), builder.getSpanEnd(it), builder.getSpanFlags(it))
            }

        // 替换加粗、斜体样式
        val boldSpans = builder.getSpans(0, builder.length, StyleSpan::class.java)
        boldSpans.forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val spansFlags = builder.getSpanFlags(span)
            builder.removeSpan(span)
            // Bold-italic becomes bold here and gets an ItalicStyleSpan added afterwards; any
            // other style is removed without replacement.
            val boldSpan = when (span.style) {
                Typeface.BOLD -> BoldStyleSpan()
                Typeface.ITALIC -> ItalicStyleSpan()
                Typeface.BOLD_ITALIC -> BoldStyleSpan()
                else -> null
            }
            if (boldSpan != null) {
                builder.setSpan(boldSpan, start, end, spansFlags)
            }
        }
        // 粗斜体区间补上斜体
        linkSpans.forEach { (start, end, flags) ->
            builder.setSpan(ItalicStyleSpan(), start, end, flags)
        }

        // 链接
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val spansFlags = builder.getSpanFlags(span)
            builder.removeSpan(span)
            builder.setSpan(LinkSpan(span.url), start, end, spansFlags)
        }

        // 移除末尾 "\n"，列表项末尾的保留
        while (builder.isNotEmpty() && builder.last() == '\n') {
            // Stops at a newline covered by a BulletMarginSpan, so a list item's final line break
            // survives while other trailing newlines are deleted.
            if (builder.getSpans(builder.length - 1, builder.length, BulletMarginSpan::class.java).isNotEmpty()) {
                break
            }
            builder.delete(builder.length - 1, builder.length)
        }

        // 按起点顺序插入 "- " 占位符
        val bulletSpans = builder.getSpans(0, builder.length, BulletMarginSpan::class.java)
            .sortedWith(SpanStartComparator(builder))
        val spans = bulletSpans
            .map {
                Triple(builder.getSpanStart(it), builder.getSpanEnd(it), builder.getSpanFlags(it))
            }
        // Ranges are read and spans removed before any insertion, so the inserted dashes do not
        // shift or stretch the recorded spans.
        bulletSpans.forEach { builder.removeSpan(it) }
        for ((index, span) in bulletSpans.withIndex()) {
            val (start, end, flags) = spans[index]
            // Each earlier insertion shifts later text by two. For items at 0..4 and 4..8, the
            // first becomes 0..6 with its dash at 0..2; the second starts at 4+2=6 and ends at
            // 8+2+2=12, with its dash at 6..8.
            val position = start + index * 2
            builder.insert(position, "- ")
            builder.setSpan(span, position, end + index * 2 + 2, flags)
            builder.setSpan(DashSpan(), position, position + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    private class SpanStartComparator(
        private val builder: SpannableStringBuilder
    ) : Comparator<BulletMarginSpan> {
        override fun compare(first: BulletMarginSpan, second: BulletMarginSpan): Int {
            return compareValues(builder.getSpanStart(first), builder.getSpanStart(second))
        }
    }

    /**
     * 将列表与代码块 span 序列化为 html
     */
    fun toHtml(spanned: Spanned): String {
        val html = StringBuilder()
        var prevEnd = 0

        // Bullet items and code blocks are gathered into one list sorted by start, so they are
        // emitted in text order.
        val blocks = mutableListOf<BlockRegion>()
        spanned.getSpans(0, spanned.length, BulletMarginSpan::class.java).forEach {
            blocks += BlockRegion(spanned.getSpanStart(it), spanned.getSpanEnd(it), it)
        }
        spanned.getSpans(0, spanned.length, CodeBlockSpan::class.java).forEach {
            blocks += BlockRegion(spanned.getSpanStart(it), spanned.getSpanEnd(it), it)
        }
        blocks.sortWith(RegionStartComparator())

        var hasUl = false

        for (block in blocks) {
            // 相邻列表项之间只有换行时，仍放在同一个 <ul> 中
            val isSameUl = block.span is BulletMarginSpan && hasUl && (prevEnd until block.start).all { spanned[it] == '\n' }
            // Text between blocks first closes any open list, then is written through
            // SpannedHtml2.toHtml.
            if (prevEnd < block.start && !isSameUl) {
                if (hasUl) {
                    html.append("</ul>")
                    hasUl = false
                }
                html.append(SpannedHtml2.toHtml(spanned, prevEnd, block.start))
            }
            when (val span = block.span) {
                is BulletMarginSpan -> {
                    if (!hasUl) {
                        html.append("<ul>")
                        hasUl = true
                    }
                    // Content starts after the DashSpan; with no dash it starts at the item's
                    // start.
                    val dashEnd = spanned.getSpans(block.start, block.end, DashSpan::class.java).firstOrNull()?.let { spanned.getSpanEnd(it) } ?: block.start
                    // One trailing newline is dropped from the item; for example, "- ab\n" at 0..5
                    // with its dash at 0..2 yields an li for 2..4.
                    val contentEnd = if (block.end > dashEnd && spanned[block.end - 1] == '\n') {
                        block.end - 1
                    } else {
                        block.end
                    }
                    html.append("<li>").append(SpannedHtml2.toHtml(spanned, dashEnd, contentEnd)).append("</li>")
                }
                is CodeBlockSpan -> {
                    if (hasUl) {
                        html.append("</ul>")
                        hasUl = false
                    }
                    // Writes the span's own text, HTML-escaped, rather than the characters in the
                    // covered range.
                    html.append("<pre><code>").append(TextUtils.htmlEncode(span.text)).append("</code></pre>")
                }
            }
            // The next gap starts after this block.
            prevEnd = block.end
        }
        if (hasUl) {
            html.append("</ul>")
        }
        // Text after the last block is written the same way as the gaps.
        if (prevEnd < spanned.length) {
            html.append(SpannedHtml2.toHtml(spanned, prevEnd, spanned.length))
        }
        return html.toString()
    }

    /**
     * 列表项或代码块所占的文本区间
     */
    private data class BlockRegion(val start: Int, val end: Int, val span: Any)

    private class RegionStartComparator : Comparator<BlockRegion> {
        override fun compare(a: BlockRegion, b: BlockRegion): Int {
            return compareValues(a.start, b.start)
        }
    }
}
