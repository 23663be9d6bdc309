/*
 * Parses an FAQ document URL into a space id, FAQ id and optional language. The plain FAQ pattern
 * is tried first and the hash-style pattern second, and null is returned when neither matches.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport
import app.di2.UrlPatterns
import java.util.regex.Pattern

data class DocumentFaqLink(
    val spaceId: String,
    val faqId: String,
    val language: String? = null
) : Link {
    companion object {
        fun parse(url: String): DocumentFaqLink? {
            // matches() needs the whole URL to fit the pattern. takeIf turns a failed or short
            // match into null, so this branch is skipped.
            val faqDocumentUrlMatcher =
                Pattern.compile(UrlPatterns.faqUrl)
                    .matcher(url).takeIf { it.matches() && it.groupCount() >= 3 }
            if (faqDocumentUrlMatcher != null) {
                val spaceId: String = faqDocumentUrlMatcher.group(2)
                val faqId: String = faqDocumentUrlMatcher.group(3)
                val language: String? = faqDocumentUrlMatcher.group(4)
                return DocumentFaqLink(spaceId, faqId, language)
            }
            // Reached only when the first pattern failed. Groups 2, 3 and 4 are read in the same
            // positions as above.
            val faqDocumentHashUrlMatcher =
                Pattern.compile(UrlPatterns.faqHashUrl)
                    .matcher(url).takeIf { it.matches() && it.groupCount() >= 3 }
            if (faqDocumentHashUrlMatcher != null) {
                val spaceId: String = faqDocumentHashUrlMatcher.group(2)
                val faqId: String = faqDocumentHashUrlMatcher.group(3)
                val language: String? = faqDocumentHashUrlMatcher.group(4)
                return DocumentFaqLink(spaceId, faqId, language)
            }
            return null
        }
    }

    override val mobileSupport: MobileSupport = MobileSupport.Supported
}
