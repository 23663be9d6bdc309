/*
 * Walks an IR node tree and appends each node as styled text into a span scope. Container nodes
 * open a nested scope through the richtext helpers and render their children there, using a
 * visitor bound to that scope. The forInput flag switches mode: when it is set, links and mentions
 * lose their click spans, bullets render with isQuote set, and code blocks get an edit button and
 * a tap-detecting span.
 */
package app.ir.render

import android.text.Spanned
import android.view.View
import com.dordavel.channel.desk.android.plugin.span.NoUnderlineClickableSpan
import io.channel.desk.android.domain.model.ir.dsl.appendLineFeedIfNotAtStartOfLine
import io.channel.desk.android.domain.model.ir.dsl.paragraph
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmail
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.visitor.IrVisitor
import app.extensions.orDefault
import app.richtext.SpanScope
import app.richtext.applySpan
import app.richtext.bulletedParagraph
import app.richtext.link
import app.richtext.mention
import app.richtext.quote
import app.richtext.span
import app.richtext2.CodeBlockClickSpan
import app.richtext2.CodeBlockSpan
import app.richtext2.LinkSpan
import app.richtext2.TypedTagSpan
import app.util2.EmojiRegistry
import app.util2.FormatUtils2
import java.util.UUID

/**
 * Holds the render settings; nested visitors copy them unchanged. managerIdAndNames maps a manager
 * id to the display name used in that manager's mention.
 */
internal class IrSpannableVisitor(
  private val scope: SpanScope,
  private val colorSchemes: SpanColorSchemes,
  private val spanIcons: SpanIcons,
  private val myManagerId: String?,
  private val forInput: Boolean,
  private val managerIdAndNames: Map<String, String>,
  private val onClickCodeBlockEdit: ((String) -> Unit)?,
) : IrVisitor<Unit> {
  /**
   * Fallback for node types without a dedicated visit method: they append nothing.
   */
  override fun visit(node: IrNode) {}

  private fun renderChildren(target: SpanScope, node: IrParent) {
    // Children must append into target, so a fresh visitor bound to it is created unless target is
    // this visitor's own scope.
    val visitor =
      if (scope == target) this
      else { IrSpannableVisitor(target, colorSchemes, spanIcons, myManagerId, forInput, managerIdAndNames, onClickCodeBlockEdit) }
    node.acceptChildren(visitor)
  }

  private fun appendClickableSpan(
    target: SpanScope,
    onClick: () -> Unit,
    onLongClick: (View) -> Unit,
    spanFlags: Int,
    allowedInput: Boolean = false,
    block: SpanScope.() -> Unit,
  ) {
    // In input mode the content is appended bare unless allowedInput is set; no caller here sets
    // it, so input text never gets these click spans.
    if (forInput && !allowedInput) return block(target)

    target.applySpan(
      ActionSpan(onClick, onLongClick, linkColor = colorSchemes.linkColor),
      spanFlags,
    ) { block() }
  }

  /**
   * Forwards taps and long presses to the given lambdas; linkColor goes to the base span.
   */
  private class ActionSpan(
    private val clickAction: () -> Unit,
    private val longClickAction: (View) -> Unit,
    linkColor: Int,
  ) : NoUnderlineClickableSpan(linkColor) {
    override fun onClick(widget: View) = clickAction()

    override fun onLongClick(view: View) = longClickAction(view)
  }

  private fun appendCodeBlockSpan(
    target: SpanScope,
    onClick: (Int, Int) -> Boolean,
    isClick: (Int, Int) -> Boolean,
    codeBlockId: String,
    builder: SpanScope.() -> Unit,
  ) {
    // Outside input mode the block is appended with no click span.
    if (!forInput) {
      builder(target)
      return
    }

    target.applySpan(
      CodeBlockClickSpan(
        codeBlockId = codeBlockId,
        onClickHandler = { _, x, y -> onClick(x, y) },
        isClickableHandler = { _, x, y -> isClick(x, y) },
      ),
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    ) { builder() }
  }

  override fun visitText(node: IrText) {
    scope.append(node.text)
  }

  override fun visitEmoji(node: IrEmoji) {
    // With no registry entry the name is shown as a shortcode, e.g. smile becomes :smile:.
    scope.append(EmojiRegistry.findEmoji(node.emoji)?.text.orDefault(":${node.emoji}:"))
  }

  override fun visitUrl(node: IrUrl) {
    // link supplies the target URL while the visible text comes from the node's children.
    appendClickableSpan(scope, onClick = {}, onLongClick = {}, spanFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
      link(node.url) { renderChildren(this, node) }
    }
  }

  override fun visitEmail(node: IrEmail) {
    appendClickableSpan(scope, onClick = {}, onLongClick = {}, spanFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
      applySpan(LinkSpan(node.email)) { append(node.email) }
    }
  }

  override fun visitManagerMention(node: IrManagerMention) {
    // "all" and "alf" mentions are rendered without a click span.
    if (node.value == "all" || node.value == "alf") {
      scope.mention(
        type = TypedTagSpan.MemberRole.Manager,
        name = node.name,
        value = node.value,
        defaultName = node.name,
        textColor = colorSchemes.mentionTextColor,
        backColor = colorSchemes.mentionBackgroundColor,
      )
      return
    }
    // Looks the id up in the name map and prefixes '@': value 42 mapped to Ops gives @Ops, and an
    // unmapped id falls back to node.name.
    val mentionedRealName = managerIdAndNames[node.value]?.let { "@$it" }.orDefault(node.name)
    appendClickableSpan(scope, onClick = {}, onLongClick = {}, spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
      mention(
        type = TypedTagSpan.MemberRole.Manager,
        name = mentionedRealName,
        value = node.value,
        defaultName = node.name,
        textColor = if (node.value == myManagerId) colorSchemes.myMentionTextColor else colorSchemes.mentionTextColor,
        backColor = if (node.value == myManagerId) colorSchemes.myMentionBackgroundColor else colorSchemes.mentionBackgroundColor,
      )
    }
  }

  override fun visitTeamMention(node: IrTeamMention) {
    appendClickableSpan(scope, onClick = {}, onLongClick = {}, spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
      mention(
        type = TypedTagSpan.MemberRole.Team,
        name = node.name,
        value = node.value,
        defaultName = node.name,
        textColor = colorSchemes.teamMentionTextColor,
        backColor = colorSchemes.teamMentionBackgroundColor,
      )
    }
  }

  override fun visitBlock(node: IrBlock) {
    paragraph(scope) { renderChildren(this, node) }
  }

  override fun visitBulletEntry(node: IrBulletEntry) {
    // Input mode renders entries with isQuote set; otherwise they are plain bulleted paragraphs.
    scope.bulletedParagraph(forInput = forInput) { renderChildren(this, node) }
  }

  /**
   * The list adds no span itself; each entry supplies its own bulleted paragraph.
   */
  override fun visitBullets(node: IrBullets) = renderChildren(scope, node)

  override fun visitCodeBlock(node: IrCodeBlock) {
    // A new random id is made on every render; the edit callback and the click span both use it to
    // refer to this block.
    val codeBlockId = UUID.randomUUID().toString()

    val textWidget = CodeBlockSpan.TextWidget(
      fontSize = FormatUtils2.spToPx(12).toFloat(),
      textColor = colorSchemes.codeEditButtonColor,
    )

    // The edit button exists only in input mode; tapping it reports the block id, and does nothing
    // when onClickCodeBlockEdit is null.
    val buttonWidget =
      if (forInput) {
        CodeBlockSpan.ButtonWidget(
          innerPaddingVertical = FormatUtils2.dpToPxInt(2).toFloat(),
          fontSize = FormatUtils2.spToPx(13).toFloat(),
          textColor = colorSchemes.codeEditButtonColor,
          iconDrawable = spanIcons.codeEditIcon,
          iconSize = FormatUtils2.dpToPxInt(16).toFloat(),
          iconTextSpacing = FormatUtils2.dpToPxInt(4).toFloat(),
          onClick = { onClickCodeBlockEdit?.invoke(codeBlockId) },
        )
      } else {
        null
      }

    val codeBlockWidgets = listOfNotNull(textWidget, buttonWidget)

    // Sizes are converted from sp or dp to pixels so the span scales with the device density.
    val codeSpan = CodeBlockSpan(
      id = codeBlockId,
      text = node.value,
      fontSize = FormatUtils2.spToPx(14).toFloat(),
      backgroundColor = colorSchemes.codeBackgroundColor,
      maxHeight = FormatUtils2.dpToPxInt(50).toFloat(),
      paddingHorizontal = FormatUtils2.dpToPxInt(16).toFloat(),
      paddingVertical = FormatUtils2.dpToPxInt(8).toFloat(),
      widgetPaddingVertical = FormatUtils2.dpToPxInt(4).toFloat(),
      codeMarginTop = FormatUtils2.dpToPxInt(6).toFloat(),
      borderColor = colorSchemes.codeBorderColor,
      borderWidth = FormatUtils2.dpToPxInt(1).toFloat(),
    )

    codeBlockWidgets.forEach {
      codeSpan.addWidget(it)
    }

    appendCodeBlockSpan(
      scope,
      onClick = { x, y -> codeSpan.clickWidget(x.toFloat(), y.toFloat()) },
      isClick = { x, y -> codeSpan.hitsWidget(x.toFloat(), y.toFloat()) },
      codeBlockId,
    ) {
      // Starts the block on its own line and attaches the code span to the placeholder text
      // <code/>; the code itself is given to the span as value, not appended.
      scope.appendLineFeedIfNotAtStartOfLine()
      scope.applySpan(codeSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) { append("<code/>") }
    }
    // Ends the line after the block so following content starts below it.
    scope.appendLineFeedIfNotAtStartOfLine()
  }

  override fun visitBold(node: IrBold) {
    scope.span { renderChildren(this, node) }
  }

  override fun visitItalic(node: IrItalic) {
    scope.quote { renderChildren(this, node) }
  }
}
