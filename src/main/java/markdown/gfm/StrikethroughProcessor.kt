/*
 * Finds and pairs '~' delimiters for GFM strikethrough. scan turns a run of tilde tokens into one
 * Delimiter per tilde and reports how many tokens it used. process later walks the whole delimiter
 * list using each delimiter's match index. For every matched tilde pair it emits a STRIKETHROUGH
 * range.
 */
package markdown.gfm

import markdown.inline.DelimiterProcessor
import markdown.inline.Production
import markdown.inline.TokenList
import markdown.inline.processors.EmphasisDelimiterProcessor

class StrikethroughProcessor : DelimiterProcessor() {
    override fun scan(
        tokens: TokenList,
        iterator: TokenList.TokenCursor,
        delimiters: MutableList<Delimiter>,
    ): Int {
        if (iterator.type() != ExtensionTokenTypes.TILDE) return 0
        var lastDelim = iterator
        var startCount = 1
        var lookahead = 0
        // Take at most 50 further tildes following the first one.
        while (lookahead < 50 && lastDelim.lookupType(1) == ExtensionTokenTypes.TILDE) {
            lastDelim = lastDelim.advance()
            startCount++
            lookahead++
        }
        // Flanking is judged once for the whole run, from the first tilde to the last, and every
        // delimiter in the run shares that result.
        val flanking = flanking(tokens, iterator, lastDelim, true)
        // Positions count up from the first tilde, so a run of two starting at position 8 yields
        // delimiters at 8 and 9.
        for (i in 0 until startCount) {
            delimiters.add(
                Delimiter(
                    ExtensionTokenTypes.TILDE,
                    iterator.position() + i,
                    0,
                    flanking.first,
                    flanking.second,
                    '~',
                ),
            )
        }
        // Tells the caller how many tokens this run used; the early 0 means the token was not a
        // tilde.
        return startCount
    }

    override fun process(
        tokens: TokenList,
        iterator: TokenList.TokenCursor,
        delimiters: List<Delimiter>,
        result: Production.Sink,
    ) {
        // After a matched pair the next delimiter down is skipped.
        var skipNext = false
        // Walks from the last delimiter back to the first. Non-tilde delimiters and tildes whose
        // match index is -1 emit nothing.
        for (i in delimiters.indices.reversed()) {
            if (skipNext) {
                skipNext = false
                continue
            }
            val opener = delimiters[i]
            if (opener.tokenType() != ExtensionTokenTypes.TILDE) continue
            if (opener.matchIndex() == -1) continue
            // When isMatched holds, the pair is emitted and the delimiter just below it is passed
            // over on the next step.
            skipNext = EmphasisDelimiterProcessor.isMatched(delimiters, i, opener.matchIndex())
            val closer = delimiters[opener.matchIndex()]
            if (skipNext) {
                // The range starts one before the opener and ends two past the closer, so an
                // opener at 5 and a closer at 12 give 4..14.
                result.add(Production.Entry(IntRange(opener.position() - 1, closer.position() + 2), GfmTokenTypes.STRIKETHROUGH))
            }
        }
    }
}
