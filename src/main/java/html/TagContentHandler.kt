/*
 * Hooks a SpanHandler into Html.fromHtml by taking over the parser's SAX content handler and
 * forwarding events to the original one. The first handleTag call, triggered by the leading
 * <inject/> tag, swaps this object in. From then on, every element and text event is offered to
 * SpanHandler first and reaches the wrapped handler only when declined. The stack records for each
 * open element whether it was claimed, so the matching end event is forwarded or swallowed
 * consistently.
 */
package html

import android.text.Editable
import android.text.Html
import android.text.Spanned
import java.util.ArrayDeque
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

class TagContentHandler private constructor(
    private val handler: SpanHandler
) : Html.TagHandler, ContentHandler {

    // 记录每个开始标签是否已由 handler 处理
    private val stack = ArrayDeque<Boolean>()
    /**
     * The Editable the default handler writes into, shared with SpanHandler so both edit the same
     * text.
     */
    private lateinit var text: Editable
    private lateinit var wrapped: ContentHandler

    interface SpanHandler {
        fun appendText(ch: CharArray, start: Int, length: Int): Boolean

        fun handleTag2(opening: Boolean, tag: String, output: Editable, attributes: Attributes?): Boolean
    }

    companion object {
        fun fromHtml2(
            html: String,
            handler: SpanHandler,
        ): Spanned {
            // The <inject/> prefix is an unknown tag, so fromHtml calls handleTag at the very
            // start and the swap happens before any real content is parsed.
            val tagContentHandler = TagContentHandler(handler)
            // 注: fromHtml 中会使用 tagHandler.handleTag()
            return Html.fromHtml("<inject/>" + html, Html.FROM_HTML_MODE_COMPACT, null, tagContentHandler)
        }

        fun getAttribute(attributes: Attributes, name: String): String? {
            val count = attributes.length
            for (index in 0 until count) {
                // Matches either the local or the qualified name, so prefixed names such as
                // pm-node:type are found whichever one the parser fills; the first match wins, and
                // null is returned when none matches.
                if (name == attributes.getLocalName(index) || name == attributes.getQName(index)) {
                    return attributes.getValue(index)
                }
            }
            return null
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        if (!handler.appendText(ch, start, length)) {
            wrapped.characters(ch, start, length)
        }
    }

    override fun endDocument() {
        wrapped.endDocument()
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        // Forwards only if the start was not claimed. The closing handleTag2 call comes afterwards
        // and its result is ignored, so handlers see every close, including closes of tags the
        // default handler processed.
        if (stack.pollLast() != true) {
            wrapped.endElement(uri, localName, qName)
        }
        handler.handleTag2(false, localName.takeIf { it.isNotEmpty() } ?: qName, text, null)
    }

    override fun endPrefixMapping(prefix: String) {
        wrapped.endPrefixMapping(prefix)
    }

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        // Runs only once; later calls for unknown tags change nothing here.
        if (!this::wrapped.isInitialized) {
            this.text = output
            wrapped = xmlReader.contentHandler
            xmlReader.contentHandler = this
            // The start of <inject/> already went through the original handler, so a false entry
            // is pushed for it; its end event then pops false and is forwarded, keeping both
            // handlers balanced.
            stack.addLast(false)
        }
    }

    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {
        wrapped.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String, data: String) {
        wrapped.processingInstruction(target, data)
    }

    override fun setDocumentLocator(locator: Locator) {
        wrapped.setDocumentLocator(locator)
    }

    override fun skippedEntity(name: String) {
        wrapped.skippedEntity(name)
    }

    override fun startDocument() {
        wrapped.startDocument()
    }

    override fun startElement(
        uri: String,
        localName: String,
        qName: String,
        attributes: Attributes
    ) {
        // Prefers the local name, falling back to the qualified name when the parser gives no
        // local name.
        val tag = localName.takeIf { it.isNotEmpty() } ?: qName
        val hasAttr = handler.handleTag2(true, tag, text, attributes)
        stack.addLast(hasAttr)
        // A claimed start is never forwarded, so the default handler never receives its end
        // either.
        if (!hasAttr) {
            wrapped.startElement(uri, localName, qName, attributes)
        }
    }

    override fun startPrefixMapping(prefix: String, uri: String) {
        wrapped.startPrefixMapping(prefix, uri)
    }
}
