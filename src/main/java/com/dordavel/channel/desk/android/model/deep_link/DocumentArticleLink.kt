/*
 * Parses document article URLs into space, article and revision ids. It tries a plain revision
 * pattern first and a hash-style revision pattern second, and both patterns are compiled again on
 * every call.
 */
package com.dordavel.channel.desk.android.model.deep_link

import app.di2.UrlPatterns
import com.dordavel.channel.desk.android.enumerate.MobileSupport
import java.util.regex.Pattern

data class DocumentArticleLink(
    val spaceId: String,
    val articleId: String,
    val revisionId: String,
) : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Supported

    companion object {
        fun parse(url: String): DocumentArticleLink? {
            val spaceArticleRevisionPattern = Pattern.compile(UrlPatterns.articleRevisionUrl)
            val spaceArticleRevisionMatcher = spaceArticleRevisionPattern.matcher(url)
            // groupCount counts the pattern's capturing groups, so exactly four are required.
            // Group 1 is skipped, and groups 2 to 4 give the space, article and revision.
            if (spaceArticleRevisionMatcher.matches() && spaceArticleRevisionMatcher.groupCount() == 4) {
                return DocumentArticleLink(
                    spaceArticleRevisionMatcher.group(2),
                    spaceArticleRevisionMatcher.group(3),
                    spaceArticleRevisionMatcher.group(4),
                )
            }
            // This is reached only when the first pattern misses the whole URL or has a different
            // group count.
            val spaceArticleRevisionHashPattern =
                Pattern.compile(UrlPatterns.articleRevisionHashUrl)
            val spaceArticleRevisionHashMatcher = spaceArticleRevisionHashPattern.matcher(url)
            if (spaceArticleRevisionHashMatcher.matches() && spaceArticleRevisionHashMatcher.groupCount() == 4) {
                return DocumentArticleLink(
                    spaceArticleRevisionHashMatcher.group(2),
                    spaceArticleRevisionHashMatcher.group(3),
                    spaceArticleRevisionHashMatcher.group(4),
                )
            }
            // A URL that matches neither pattern yields null.
            return null
        }
    }
}
