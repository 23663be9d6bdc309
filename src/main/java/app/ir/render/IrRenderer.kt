/*
 * Resolves display colors and icons from a Context and turns an IR node tree into styled text.
 * Callers build colors with createColorSchemes and icons with createSpanIcons, then pass both to
 * renderIrToText. That function runs IrSpannableVisitor over the tree, copies the result into a
 * mutable builder to reset bullet span flags, and trims trailing line feeds.
 */
package app.ir.render

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import app.resources.DrawableResources
import app.richtext.buildSpanned
import app.richtext2.BulletMarginSpan
import app.util2.ResUtils2
import io.channel.desk.android.domain.model.ir.node.IrNode

internal fun Context.createColorSchemes(): SpanColorSchemes = SpanColorSchemes(
  linkColor = ResUtils2.getColorFromContext(this, ColorResources.mentionText),
  mentionTextColor = ResUtils2.getColorFromContext(this, ColorResources.mentionText),
  mentionBackgroundColor = ResUtils2.getColorFromContext(this, ColorResources.mentionBackground),
  myMentionTextColor = ResUtils2.getColorFromContext(this, ColorResources.myMentionText),
  myMentionBackgroundColor = ResUtils2.getColorFromContext(this, ColorResources.myMentionBackground),
  teamMentionTextColor = ResUtils2.getColorFromContext(this, ColorResources.secondary),
  teamMentionBackgroundColor = ResUtils2.getColorFromContext(this, ColorResources.teamMentionBackground),
  codeEditButtonColor = ResUtils2.getColorFromContext(this, ColorResources.secondary),
  codeBackgroundColor = ResUtils2.getColorFromContext(this, ColorResources.codeBackground),
  codeBorderColor = ResUtils2.getColorFromContext(this, ColorResources.codeBorder),
  highlightingBackgroundColor = ResUtils2.getColorFromContext(this, ColorResources.highlightBackground),
)

internal fun Context.createSpanIcons(colorSchemes: SpanColorSchemes): SpanIcons {
  // mutate gives this drawable its own state, so the tint below does not change other users of the
  // same resource; a missing drawable leaves the icon null.
  val codeIcon = ContextCompat.getDrawable(this, DrawableResources.codeEdit)?.mutate()
  codeIcon?.setTint(colorSchemes.codeEditButtonColor)

  return SpanIcons(
    codeEditIcon = codeIcon,
  )
}

internal fun IrNode.renderIrToText(
  colorSchemes: SpanColorSchemes,
  spanIcons: SpanIcons,
  managerId: String? = null,
  forInput: Boolean = false,
  managerIdAndNames: Map<String, String> = emptyMap(),
  onClickCodeBlockEdit: ((String) -> Unit)? = null,
): CharSequence {
  // The visitor is bound to the root scope of buildSpanned, so everything it appends lands in that
  // result.
  val buildSpanned = buildSpanned { this@renderIrToText.accept(IrSpannableVisitor(this, colorSchemes, spanIcons, managerId, forInput, managerIdAndNames, onClickCodeBlockEdit)) }
  val builder = SpannableStringBuilder(buildSpanned)

  // Re-apply bullet margin spans as exclusive-inclusive so they grow with text typed at their end.
  if (builder.isNotEmpty()) {
    builder.getSpans(0, builder.length, BulletMarginSpan::class.java)
      .forEach {
        builder.setSpan(
          it,
          builder.getSpanStart(it),
          builder.getSpanEnd(it),
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
      }
  }
  // Removes every trailing line feed, such as the one a final code block adds, so the text does
  // not end in blank lines.
  return builder.trimEnd('\n')
}
