/*
 * Recognizes a subset of tags while an HTML string is parsed: it either claims a tag by returning
 * true, so the wrapped default parser never sees it, or returns false and leaves it to that
 * parser. Mention spans, paragraphs, pre blocks, headings and skipped tags are claimed. Text
 * passes through appendText first, which drops it inside skipped tags and diverts it into a buffer
 * inside pre. Open positions are kept in fields as output offsets and become spans when the
 * matching closing tag arrives, so one instance serves a single parse.
 */
package html

import android.text.Editable
import android.text.Spanned
import app.richtext2.BoldStyleSpan
import app.richtext2.CodeBlockModel
import app.richtext2.TagAttribute
import app.richtext2.TypedTagSpan
import java.util.ArrayDeque
import org.xml.sax.Attributes

internal class SpanTagHandler : TagContentHandler.SpanHandler {
    // 处于需跳过文本的标签内的层数，大于 0 时丢弃文本
    private var depth = 0
    // 每个 span 标签是否识别为提及，用于匹配关闭标签
    private val spanFlags = ArrayDeque<Boolean>()
    /**
     * Open mentions with their start offsets; one is pushed only when spanFlags gets true, so the
     * two stacks stay paired.
     */
    private val mentions = ArrayDeque<MentionOpenMark>()

    /**
     * Output offset where the current pre began, or -1 outside one; the buffered text is inserted
     * here on close.
     */
    private var preStart = -1
    private var preText: StringBuilder? = null
    private val isInPre get() = preStart >= 0

    // 加粗标签的起始位置
    private var codeBlockStart = -1

    /**
     * Returning true tells the caller the text was consumed; false lets it reach the default
     * handler and the output.
     */
    override fun appendText(ch: CharArray, start: Int, length: Int): Boolean {
        if (depth > 0) {
            return true
        }
        val text = preText
        if (text != null) {
            text.append(ch, start, length)
            return true
        }
        return false
    }

    override fun handleTag2(opening: Boolean, tag: String, output: Editable, attributes: Attributes?): Boolean {
        when (tag) {
            "span" -> {
                if (opening) {
                    var mentionType: MentionOpenMark? = null
                    if (attributes != null) {
                        // data-* attributes are tried first; pm-node attributes are tried only
                        // when those do not yield a known role.
                        mentionType = parseDataMention(attributes)
                        ?: parsePmMention(attributes)
                    }
                    if (mentionType != null) {
                        // The start is the output length at open time, so the mention covers
                        // exactly the text emitted before its close tag.
                        mentions.addLast(mentionType.copy(start = output.length))
                        spanFlags.addLast(true)
                        return true
                    }

                    spanFlags.addLast(false)
                    return false
                } else {
                    // Popping the flag pushed at open pairs this close with its own span; a plain
                    // span nested inside a mention pops false and leaves the mention open.
                    if (spanFlags.pollLast() == true) {
                        val mentionType = mentions.pollLast()
                        // A mention with no text emitted since it opened gets no span but is still
                        // claimed.
                        if (mentionType == null || mentionType.start >= output.length) {
                            return true
                        }
                        // The covered text is copied into the span; for example, start 3 and
                        // output "Hi Team A" give content "Team A".
                        val content = output.subSequence(mentionType.start, output.length).toString()
                        output.setSpan(
                            TagAttribute(mentionType.type, content, mentionType.value),
                            mentionType.start,
                            output.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        return true
                    }
                    return false
                }
            }
            "p" -> {
                // Runs on both the open and the close of p; a newline is added only when the
                // output does not already end with one, so empty or consecutive paragraphs do not
                // stack blank lines.
                if (output.isNotEmpty() && output.last() != '\n') {
                    output.append('\n')
                }
                return true
            }
            "pre" -> {
                if (opening) {
                    // Text inside pre never enters the output directly; it is buffered and
                    // inserted as one piece at this offset on close.
                    preStart = output.length
                    preText = StringBuilder()
                } else {
                    val content = preText?.toString()
                    preText = null
                    // An empty pre adds nothing. For output "ab" and pre text "x<y", the content
                    // is inserted at 2 and CodeBlockModel covers 2 to 5.
                    if (!content.isNullOrEmpty() && preStart >= 0) {
                        output.insert(preStart, content)
                        output.setSpan(
                            CodeBlockModel(content),
                            preStart,
                            preStart + content.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    preStart = -1
                }
                return true
            }
            "code" -> {
                // <code> 处于 <pre> 内部，直接忽略，由 <pre> 统一处理
                return isInPre
            }
            in SpannedHtml2.headingTags -> {
                // A single start offset is held; the close makes the range from it to the current
                // end bold and resets it to -1, and a close with no recorded start does nothing.
                if (opening) {
                    codeBlockStart = output.length
                } else if (codeBlockStart >= 0) {
                    output.setSpan(BoldStyleSpan(), codeBlockStart, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    codeBlockStart = -1
                }
                return true
            }
            in SpannedHtml2.skipTags -> {
                // Counts nesting, so text stays dropped until every skipped tag is closed.
                depth += if (opening) 1 else -1
                return true
            }
            else -> {
                // Any other tag goes to the default handler.
                return false
            }
        }
    }

    /**
     * Any value other than these two means the span is not a mention.
     */
    private fun parseContextType(type: String?): TypedTagSpan.MemberRole? = when (type) {
        "manager" -> TypedTagSpan.MemberRole.Manager
        "team" -> TypedTagSpan.MemberRole.Team
        else -> null
    }

    /**
     * 解析 data-* 形式的提及标签
     *  <span data-context-type="manager" data-context-value="15">Manager</span>
     *  <span data-context-type="team" data-context-value="20">Team A</span>
     */
    private fun parseDataMention(attributes: Attributes): MentionOpenMark? {
        val type = parseContextType(TagContentHandler.getAttribute(attributes, "data-context-type")) ?: return null
        return MentionOpenMark(type, TagContentHandler.getAttribute(attributes, "data-context-value"), 0)
    }

    /**
     * 解析 pm-node 形式的提及标签
     *  <span pm-node:type="mention" pm-node:attr:type="manager" pm-node:attr:id="15">Manager</span>
     */
    private fun parsePmMention(attributes: Attributes): MentionOpenMark? {
        // Both the node type and a known role are required; the id may be absent and is then kept
        // as null.
        if (TagContentHandler.getAttribute(attributes, "pm-node:type") != "mention") return null
        val type = parseContextType(TagContentHandler.getAttribute(attributes, "pm-node:attr:type")) ?: return null
        return MentionOpenMark(type, TagContentHandler.getAttribute(attributes, "pm-node:attr:id"), 0)
    }
}
