/*
 * Declares an open class built from two flags. It holds a fixed MarkerProcessorFactory value and an anonymous SequentialParserManager
 * subclass.
 */
package r21

import org.intellij.markdown.parser.sequentialparsers.SequentialParserManager
import org.intellij.markdown.parser.MarkerProcessorFactory

public open class a_2(
    private val useSafeLinks: Boolean,
    private val absolutizeAnchorLinks: Boolean,
) : org.intellij.markdown.flavours.MarkdownFlavourDescriptor {
    private val c: MarkerProcessorFactory = org.intellij.markdown.flavours.commonmark.CommonMarkMarkerProcessor.Factory

    private val d: SequentialParserManager =
        object : SequentialParserManager() {
            // Each call builds a new six-element list. The last element wraps an EmphStrongDelimiterParser inside
            // EmphasisLikeParser.
            override fun getParserSequence(): List<org.intellij.markdown.parser.sequentialparsers.SequentialParser> =
                listOf(
                    org.intellij.markdown.parser.sequentialparsers.impl.AutolinkParser(listOf(org.intellij.markdown.MarkdownTokenTypes.AUTOLINK)),
                    org.intellij.markdown.parser.sequentialparsers.impl.BacktickParser(),
                    org.intellij.markdown.parser.sequentialparsers.impl.ImageParser(),
                    org.intellij.markdown.parser.sequentialparsers.impl.InlineLinkParser(),
                    org.intellij.markdown.parser.sequentialparsers.impl.ReferenceLinkParser(),
                    org.intellij.markdown.parser.sequentialparsers.EmphasisLikeParser(org.intellij.markdown.parser.sequentialparsers.impl.EmphStrongDelimiterParser()),
                )
        }
}
