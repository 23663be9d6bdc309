/*
 * Flattens an IR node tree into plain text plus a list of character ranges saying which node
 * produced each stretch of it. Pass the renderer to the root node's accept, then read getText and
 * getSpans. Both buffers only grow, so a second tree rendered with the same instance is appended
 * after the first.
 */
package app.ir.render2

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
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

class IrTextRenderer(
  private val emojiResolver: (emoji: String) -> String?,
) : IrVisitor<Unit> {

  private val text = StringBuilder()
  /**
   * Ranges come from until, so their last index is inclusive. Parents record their span after
   * their children, so inner spans come before outer ones in the list.
   */
  private val spans = mutableListOf<Pair<IntRange, IrNode>>()

  fun getSpans(): List<Pair<IntRange, IrNode>> {
    return spans.toList()
  }

  fun getText(): String {
    return text.toString()
  }

  override fun visitBlock(node: IrBlock) {
    node.nodes.forEach { it.accept(this) }
  }

  override fun visitBold(node: IrBold) {
    val start = text.length
    node.acceptChildren(this)
    val end = text.length
    // Empty bold content records no span, whereas bullet entries, code blocks and mentions always
    // record one.
    if (end > start) {
      spans.add((start until end) to node)
    }
  }

  override fun visitBulletEntry(node: IrBulletEntry) {
    val entryStart = text.length
    text.append("- ")
    node.acceptChildren(this)
    // The span includes the "- " prefix.
    spans.add((entryStart until text.length) to node)
  }

  override fun visitBullets(node: IrBullets) {
    node.entries.forEachIndexed { index, entry ->
      if (index > 0) {
        // Newlines go only between entries and fall outside their spans: entries "a" and "b" give
        // "- a", a newline, then "- b", with spans 0..2 and 4..6.
        text.append('\n')
      }
      entry.accept(this)
    }
  }

  override fun visitCodeBlock(node: IrCodeBlock) {
    val start = text.length
    text.append(node.value)
    spans.add((start until text.length) to node)
  }

  override fun visitEmail(node: IrEmail) {
    node.acceptChildren(this)
  }

  override fun visitEmoji(node: IrEmoji) {
    val replacement = emojiResolver(node.emoji)
    if (replacement != null) {
      val start = text.length
      text.append(replacement)
      spans.add((start until text.length) to node)
    } else {
      // An unresolved emoji is written back as its colon-wrapped name and gets no span.
      text.append(":${node.emoji}:")
    }
  }

  override fun visitItalic(node: IrItalic) {
    val start = text.length
    node.acceptChildren(this)
    val end = text.length
    if (end > start) {
      spans.add((start until end) to node)
    }
  }

  override fun visitManagerMention(node: IrManagerMention) {
    val start = text.length
    text.append("@${node.name}")
    spans.add((start until text.length) to node)
  }

  override fun visitTeamMention(node: IrTeamMention) {
    val start = text.length
    text.append("@${node.name}")
    spans.add((start until text.length) to node)
  }

  override fun visitText(node: IrText) {
    // Plain text adds characters but no span; it is covered only by an enclosing node's span.
    text.append(node.text)
  }

  override fun visitUrl(node: IrUrl) {
    val start = text.length
    node.acceptChildren(this)
    val end = text.length
    if (end > start) {
      spans.add((start until end) to node)
    }
  }

  override fun visit(node: IrNode) {
    // Nodes without a dedicated visit method produce no output.
  }
}
