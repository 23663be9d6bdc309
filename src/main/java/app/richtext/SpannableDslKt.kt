/*
 * Builds styled text by appending through a scope and attaching one span over exactly what each
 * block appended, with applySpan doing the attaching for every helper here. buildSpanned runs its
 * block on a SpannableTextScope over a new SpannableStringBuilder and returns toSpanned(). Nesting
 * helpers produces nested spans.
 */
package app.richtext

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.richtext2.BoldStyleSpan
import app.richtext2.BulletMarginSpan
import app.richtext2.DashSpan
import app.richtext2.EmojiData
import app.richtext2.ItalicStyleSpan
import app.richtext2.LinkSpan
import app.richtext2.TypedTagSpan
import app.tag.TagBackground
import app.util2.FormatUtils2
import io.channel.desk.android.domain.model.ir.dsl.SpannableDsl
import io.channel.desk.android.domain.model.ir.dsl.paragraph

/**
 * Applies a BoldStyleSpan using applySpan's default flag.
 */
@SpannableDsl
inline fun SpanScope.span(crossinline block: SpanScope.() -> Unit) =
    applySpan(BoldStyleSpan()) { block() }

@SpannableDsl
inline fun SpanScope.bulletedParagraph(forInput: Boolean, crossinline block: SpanScope.() -> Unit) = paragraph {
    // When forInput is set, the dash is appended first, so it sits inside the margin span ahead of
    // the block's own text.
    applySpan(BulletMarginSpan(40, 20), 34) {
        if (forInput) applySpan(DashSpan(), 33) { append("- ") }
        block()
    }
}

inline fun SpanScope.emoji(emojiName: String, crossinline block: SpanScope.() -> Unit) =
    applySpan(EmojiData(emojiName), 33) { block() }


@SpannableDsl
inline fun SpanScope.quote(crossinline block: SpanScope.() -> Unit) =
    applySpan(ItalicStyleSpan()) { block() }

inline fun SpanScope.link(url: String, crossinline block: SpanScope.() -> Unit) =
    applySpan(LinkSpan(url)) { block() }

/**
 * Appends name as the visible text. Both TagBackground sizes are 2 dp converted to pixels and
 * truncated to Int.
 */
fun SpanScope.mention(type: TypedTagSpan.MemberRole, name: String, value: String?, defaultName: String, textColor: Int, backColor: Int) =
    applySpan(
        TypedTagSpan(
            type,
            name,
            value,
            defaultName,
            TagBackground(
                FormatUtils2.dpToPx(2).toInt(),
                FormatUtils2.dpToPx(2).toInt(),
                textColor,
                backColor
            )
        )
        , 33
    ) { append(name) }

@SpannableDsl
inline fun buildSpanned(crossinline block: AnnotatedScope.() -> Unit) =
    SpannableTextScope(SpannableStringBuilder()).apply(block).toSpanned()

// Sets the span over the text appended by builder.
fun SpanScope.applySpan(what: Any, flag: Int = Spanned.SPAN_INCLUSIVE_EXCLUSIVE, builder: SpanScope.() -> Unit) {
    // Reading length before and after builder bounds the span. A block that appends nothing gives
    // a zero-length span at start.
    val start = length
    builder()
    val end = length
    if (start <= end) setSpan(what, start, end, flag)
}
