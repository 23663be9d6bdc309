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
import app.util2.LocalizedStrings
import io.channel.desk.android.domain.model.ir.node.IrNode

internal fun Context.createColorSchemes(): SpanColorScheme = SpanColorScheme(
  linkColor = LocalizedStrings.getColorFromContext(this, ColorResources.mentionText),
  mentionTextColor = LocalizedStrings.getColorFromContext(this, ColorResources.mentionText),
  mentionBackgroundColor = LocalizedStrings.getColorFromContext(this, ColorResources.mentionBackground),
  myMentionTextColor = LocalizedStrings.getColorFromContext(this, ColorResources.myMentionText),
  myMentionBackgroundColor = LocalizedStrings.getColorFromContext(this, ColorResources.myMentionBackground),
  teamMentionTextColor = LocalizedStrings.getColorFromContext(this, ColorResources.secondary),
  teamMentionBackgroundColor = LocalizedStrings.getColorFromContext(this, ColorResources.teamMentionBackground),
  codeEditButtonColor = LocalizedStrings.getColorFromContext(this, ColorResources.secondary),
  codeBackgroundColor = LocalizedStrings.getColorFromContext(this, ColorResources.secondary),
  codeBorderColor = LocalizedStrings.getColorFromContext(this, ColorResources.codeBorder),
  highlightingBackgroundColor = LocalizedStrings.getColorFromContext(this, ColorResources.highlightBackground),
)

internal fun Context.createSpanIcons(colorSchemes: SpanColorScheme): SpanIcons {
  // mutate gives this drawable its own state, so the tint below does not change other users of the
  // same resource; a missing drawable leaves the icon null.
  val codeIcon = ContextCompat.getDrawable(this, DrawableResources.codeEdit)?.mutate()
  codeIcon?.setTint(colorSchemes.codeEditButtonColor)

  return SpanIcons(
    codeEditIcon = codeIcon,
  )
}

internal fun IrNode.renderIrToText(
  colorSchemes: SpanColorScheme,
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
