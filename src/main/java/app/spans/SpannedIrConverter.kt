/*
 * Converts an Android Spanned text into an IR tree. Spans are first normalized: a span is split
 * where a bullet span starts or ends inside it, and TypedTagSpan ranges are cut out of other
 * non-bullet spans. The pieces go into one priority queue ordered by start. buildNodes drains that
 * queue and recurses through renderer callbacks, so nested spans are consumed by inner calls and
 * plain text between spans becomes IrText. The resulting block is then run through every
 * transformer in spanToIrTransformers.
 */
package app.spans

import android.text.Spanned
import app.markup.renderer.renderers
import app.richtext2.BulletMarginSpan
import app.richtext2.TypedTagSpan
import app.util2.ChainedComparator
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.visitor.transformer.spanToIrTransformers
import java.util.PriorityQueue

fun Spanned.toIrNode(): IrNode {
  val spans = getSpans(0, length, Any::class.java)
    .map { span ->
      val start = getSpanStart(span)
      val end = getSpanEnd(span)
      SpanElement(span!!, start, end)
    }
    .let { normalizeSpans(it) }

  // Earlier start first; for equal starts, the longer span first.
  val spanComparator: (SpanElement, SpanElement) -> Int = { a, b ->
    ChainedComparator.of(a, b)
      .addComparator { d1, d2 -> d1.start - d2.start }
      .addComparator { d1, d2 -> d2.end - d1.end }
      .compare()
  }

  // PriorityQueue rejects an initial capacity below 1, so an empty span list still gets capacity
  // 1.
  val priority = PriorityQueue(maxOf(spans.size, 1), spanComparator).apply {
    addAll(spans)
  }

  val children = priority.buildNodes(
    input = toString(),
    start = 0,
    end = length
  ).toMutableList()
  val initial = IrBlock(children)

  // Each transformer receives the tree produced by the one before it.
  return spanToIrTransformers.fold(
    initial = initial as IrNode,
    operation = { acc, transformer -> acc.transform(transformer) }
  )
}

private fun normalizeSpans(spans: List<SpanElement>): List<SpanElement> {
  return splitAtBoundaries(spans)
    .let { resolveOverlaps(it) }
}

/**
 * Each span is split at most once, at the first boundary the set yields that lies strictly inside
 * it; a span whose edges only touch a boundary stays whole.
 */
private fun splitAtBoundaries(spans: List<SpanElement>): List<SpanElement> {
  val boundaries = buildSet {
    for (element in spans) {
      if (element.span is BulletMarginSpan) {
        add(element.start)
        add(element.end)
      }
    }
  }

  val result: MutableList<SpanElement> = mutableListOf()

  for (element in spans) {
    val boundary = boundaries.firstOrNull { it in (element.start + 1) until element.end }
    if (boundary == null) {
      result.add(element)
    } else {
      result.add(SpanElement(element.span, element.start, boundary))
      result.add(SpanElement(element.span, boundary, element.end))
    }
  }

  return result
}

/**
 * Paragraph spans come back unchanged and after all other spans, and the queue re-sorts them
 * anyway.
 */
private fun resolveOverlaps(spans: List<SpanElement>): List<SpanElement> {
  val paragraphSpans = spans
    .filter { it.span is TypedTagSpan }
    .sortedBy { it.start }

  val lineTypedTags = spans.filterNot { it.span is TypedTagSpan }

  // Subtract the paragraph span ranges from every other span except bullet spans,
  // keeping the pieces that remain.
  val resolvedLineTags = lineTypedTags.flatMap { content ->
    if (content.span is BulletMarginSpan) {
      listOf(content)
    } else {
      // IntRange only pairs a start with the exclusive end kept in last. Example: content 0..10
      // with a paragraph at 3..5 gives the piece 0..3 and the remainder 5..10. A paragraph 0..10
      // over content 2..8 leaves the reversed remainder 2..0, so that content is dropped.
      var remaining = IntRange(content.start, content.end)
      val pieces = mutableListOf<IntRange>()
      for (paragraph in paragraphSpans) {
        // A paragraph starting at or after the remaining end cannot overlap it.
        if (paragraph.start >= remaining.last) continue
        if (paragraph.end <= remaining.last) {
          when {
            remaining.first <= paragraph.start -> {
              if (remaining.first < paragraph.start) {
                pieces += IntRange(remaining.first, paragraph.start)
              }
              remaining = IntRange(paragraph.end, remaining.last)
            }
            remaining.first <= paragraph.end -> {
              remaining = IntRange(paragraph.end, remaining.last)
            }
          }
        } else {
          // The paragraph runs past the remaining end, so only the part before it survives.
          remaining = IntRange(remaining.first, paragraph.start)
        }
      }

      // Spans that no paragraph touched keep their original element.
      if (remaining.first == content.start && remaining.last == content.end) listOf(content)
      else {
        buildList {
          for (piece in pieces) {
            add(SpanElement(content.span, piece.first, piece.last))
          }
          if (remaining.first < remaining.last) {
            add(SpanElement(content.span, remaining.first, remaining.last))
          }
        }
      }
    }
  }

  return resolvedLineTags + paragraphSpans
}

/**
 * Consumes queued spans that start inside start..end, renders each one and fills the gaps with
 * IrText. Spans starting at or after end stay queued for the caller.
 */
private fun PriorityQueue<SpanElement>.buildNodes(
  input: String,
  start: Int,
  end: Int
): List<IrNode> {
  if (start == end) return emptyList()
  if (start >= end) throw IllegalArgumentException("invalid range given")

  val nodes = mutableListOf<IrNode>()
  var lastEnd = start

  while (isNotEmpty()) {
    val next = peek() ?: break
    // A span before start was already covered by an outer level.
    if (next.startsBefore(start)) {
      remove()
      continue
    } else if (next.startsAtOrAfter(end)) {
      break
    }

    val rendered = renderers.firstOrNull { it.matches(next.span) }
    if (rendered == null) {
      remove()
      continue
    }
    remove()

    val current = SpanElement(next.span, next.start, minOf(next.end, end))

    // Handle overlap.
    if (end < next.end) {
      // The part past end is queued again, starting at end, so the enclosing level renders it as
      // its own span.
      add(SpanElement(next.span, end, next.end))
    }

    // Skip spans starting inside content that was already emitted.
    if (current.start < lastEnd) {
      continue
    }

    val childStart = current.start
    val childEnd = current.end
    // The buildChildren callback recurses into this same queue, so spans nested in the range are
    // removed before this loop resumes.
    val children: List<IrNode> = rendered.render(
      text = input,
      start = childStart,
      end = childEnd,
      input = current.span,
      buildChildren = { c, e -> buildChildren(current, input, this, c, e) }
    )


    // For block output, a newline just before the block is left out of the gap text: with "ab\nc",
    // lastEnd 0 and a block at 3, the text is "ab".
    if (lastEnd < current.start) {
      val text = run {
        val firstNode = children.firstOrNull()
        val prevBreak =
          if (firstNode is IrInline) childStart else {
            if (childStart > 0 && input[childStart - 1] == '\n') childStart - 1 else childStart
          }
        input.substring(lastEnd, prevBreak)
      }
      nodes.add(IrText(text))
    }

    nodes.addAll(children)

    // A block also takes in the newline after it, so that newline does not show up again in the
    // next gap text.
    val newLastEnd = when (children.last()) {
      is IrInline -> childEnd
      else -> if (childEnd < input.length && input[childEnd] == '\n') childEnd + 1 else childEnd
    }
    lastEnd = newLastEnd
  }

  // Text after the last rendered span up to end becomes trailing IrText.
  if (lastEnd < end) {
    nodes.add(IrText(input.substring(lastEnd, end)))
  }

  return nodes
}

private fun buildChildren(
  current: SpanElement,
  input: String,
  priority: PriorityQueue<SpanElement>,
  start: Int,
  end: Int
): List<IrNode> {
  // Renderers may ask only for children inside the span being rendered.
  if (current.start > start || end > current.end) {
    throw IllegalArgumentException("end given to buildChildren() is out of range")
  }
  return priority.buildNodes(input, start, end)
}

private fun SpanElement.startsAtOrAfter(index: Int): Boolean = index <= start

private fun SpanElement.startsBefore(index: Int): Boolean = start < index
