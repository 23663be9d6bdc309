/*
 * Configures parsing for GitHub-flavoured Markdown. It supplies the inline productions, the
 * checkbox-aware constraints factory and a URL sanitize policy, on top of the link options it
 * passes to LinkSanitizerOptions. Productions builds the processor list in a fixed order, with
 * emphasis and strikethrough grouped under one DelimiterRule.
 */
package markdown.gfm

import app.htmllinks.LinkSanitizerOptions
import markdown.inline.DelimiterRule
import markdown.inline.Production
import markdown.inline.RuleProvider
import markdown.inline.processors.AutolinkProcessor
import markdown.inline.processors.BlockMathProcessor
import markdown.inline.processors.ChecklistProcessor
import markdown.inline.processors.EmphasisDelimiterProcessor
import markdown.inline.processors.HeaderProcessor
import markdown.inline.processors.InlineMathProcessor
import markdown.inline.processors.TableProcessor
import markdown.nodes.InlineNodeTypes
import markdown.parser.ConstraintsFactory
import markdown.sanitize.SanitizePolicy
import markdown.urls.UrlRules

open class GfmExtension(
    useSafeLinks: Boolean = true,
    absolutizeAnchorLinks: Boolean = false,
    private val makeHttpsAutoLinks: Boolean = false,
) : LinkSanitizerOptions(useSafeLinks, absolutizeAnchorLinks) {
    /**
     * This getter has no backing field, so every read builds a fresh SanitizePolicy over new
     * UrlRules.
     */
    override val policy: SanitizePolicy
        get() = SanitizePolicy(UrlRules())

    override val ruleProvider: RuleProvider = Productions()

    /**
     * The shared factory starts list items from CheckBoxConstraints.EMPTY, which is what lets task
     * boxes be recorded at all.
     */
    override val constraintsFactory: ConstraintsFactory =
        CheckBoxProcessor.Factory

    class Productions : RuleProvider() {
        override fun createProductions(): List<Production> {
            // Holds the two autolink node types that AutolinkProcessor is given: the standard one
            // and the GFM one.
            val allowedProtocolSet = listOf(
                InlineNodeTypes.AUTOLINK,
                ExtensionTokenTypes.GFM_AUTOLINK,
            )
            return listOf(
                AutolinkProcessor(allowedProtocolSet),
                TableProcessor(),
                HeaderProcessor(),
                BlockMathProcessor(),
                InlineMathProcessor(),
                ChecklistProcessor(),
                DelimiterRule(
                    EmphasisDelimiterProcessor(),
                    StrikethroughProcessor(),
                ),
            )
        }
    }
}
