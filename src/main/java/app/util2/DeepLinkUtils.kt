/*
 * Classifies and parses link strings and intents for navigation. Boolean checks test a URL either
 * by a fixed prefix or by a full match against a regex from UrlPatterns. The parsers try a fixed
 * sequence of patterns and turn the capture groups of the first usable match into a ChatDeepLink,
 * StreamChatLink, RedirectChatBus, a token or a sign-in parameter object. Every function is a
 * stateless companion member, so callers need no instance and no call order. Null input gives
 * false or null instead of an exception, and regex errors are caught and reported the same way,
 * some after logging through Logger2.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.link.LinkPatterns
import app.di2.UrlPatterns
import com.dordavel.channel.desk.android.model.bundle.GoogleOAuthDeepLinkParam
import com.dordavel.channel.desk.android.model.bundle.SamlDeepLinkParam
import com.dordavel.channel.desk.android.model.deep_link.ChatDeepLink
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.Locale
import java.util.regex.Pattern

class DeepLinkUtils {
    companion object {
        /**
         * Base URLs that getCdnUrlForBucket returns for its two known bucket names; CDN_URL is
         * also the default.
         */
        private const val CDN_URL = "https://cf.service.example"
        private const val EXP_CDN_URL = "https://cf.exp.service.example"
        /**
         * isShortLink compares this lowercase prefix against a lowercased URL, so the prefix must
         * stay lowercase.
         */
        private const val LINK_PREFIX = "https://applink.example"

        /**
         * Opens the intent's "browser_fallback_url" extra in a new ACTION_VIEW activity. It
         * returns false when the context, the intent or the extra is missing, and also when
         * startActivity throws, for example when no activity can handle the URI, so the caller can
         * try another route.
         */
        fun startBrowserFallback(context: Context?, parsedIntent: Intent?): Boolean {
            if(parsedIntent == null || context == null) return false

            val browserFallbackUrl = parsedIntent.getStringExtra("browser_fallback_url") ?: return false

            return try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(browserFallbackUrl)
                    )
                )
                true
            } catch (e: Exception) {
                false
            }
        }

        fun getDefaultCdnUrl(): String {
            return CDN_URL
        }

        fun getCdnUrlForBucket(bucket: String?): String =
            when (bucket) {
                "bin.service.example" -> CDN_URL
                "bin.exp.service.example" -> EXP_CDN_URL
                null -> getDefaultCdnUrl()
                else -> "http://$bucket"
            }

        // Uses the intent's data URI if present, otherwise every clip data item.
        fun getIntentUris(intent: Intent?): List<Uri> {
            val uris = mutableListOf<Uri>()

            // When data is set, clip data is ignored, so the result holds either exactly one URI
            // or all clip items in index order. A null intent, or one with neither, gives an empty
            // list.
            intent?.data?.let { data ->
                uris.add(data)
            } ?: run {
                intent?.clipData?.let { data ->
                    val count = data.itemCount

                    for (i in 0 until count) {
                        val clipData = data.getItemAt(i)
                        uris.add(clipData.uri)
                    }
                }
            }

            return uris
        }

        fun extractYoutubeId(url: String?): String? {
            if(url == null) return null

            val pattern = Pattern.compile("^https?://(?:www\\.)?(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:embed/|e/|v/|watch/|watch\\?v=|watch\\?.+&v=|shorts/))((?:\\w|-){11})", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)

            return if(matcher.find() && matcher.groupCount() >= 1) {
                matcher.group(1)
            } else {
                null
            }
        }

        /**
         * Lowercases the whole URL with Locale.ROOT before the prefix test, so case in the scheme
         * and host does not matter. The prefix must still start at the first character, and null
         * gives false.
         */
        fun isShortLink(url: String?): Boolean {
            val host = url?.lowercase(Locale.ROOT)
            return host?.startsWith(LINK_PREFIX) ?: false
        }

        /**
         * Regex.matches needs the whole string to fit anyUrl or meetAnyUrl; a substring match is
         * not enough. A pattern that fails to compile yields false instead of throwing.
         */
        fun isWebAppUrl(url: String?) =
            try {
                if (url == null) {
                    false
                } else {
                    Regex(UrlPatterns.anyUrl).matches(url) || Regex(UrlPatterns.meetAnyUrl).matches(url)
                }
            } catch (e: Exception) {
                false
            }

        /**
         * Requires the whole URL to fit UrlPatterns.emailVerifiedUrl. Pattern errors are logged
         * and reported as no match.
         */
        fun matchesDeepLinkPattern(url: String?): Boolean {
            if(url == null) return false

            try {
                val pattern = Pattern.compile(UrlPatterns.emailVerifiedUrl)
                return pattern.matcher(url).matches()
            } catch (e: Exception) {
                Logger2.instance.log(e.message)
                return false
            }
        }

        /**
         * Uses the same case-insensitive prefix test as isShortLink, here for strings in the
         * "intent:" form.
         */
        fun isIntentUrl(url: String?): Boolean {
            val scheme = url?.lowercase(Locale.ROOT)
            return scheme?.startsWith("intent:") ?: false
        }

        /**
         * Unlike the intent check, the mailto and tel tests are case-sensitive, so "MAILTO:x"
         * returns false.
         */
        fun isMailtoLink(link: String?) =
            link?.startsWith("mailto:") ?: false

        /**
         * Only the https store details form with id as the first query parameter counts. An http
         * URL or a different parameter order returns false.
         */
        fun isPlayStoreLink(url: String?) =
            url?.startsWith("https://play.google.com/store/apps/details?id=") ?: false

        /**
         * Requires the whole URL to fit UrlPatterns.anyUrl. Compile or match errors are logged
         * and give false.
         */
        fun isAppLink(url: String?): Boolean {
            if(url == null) return false

            try {
                return Regex(UrlPatterns.anyUrl).matches(url)
            } catch (e: Exception) {
                Logger2.instance.log(e.message)
                return false
            }
        }

        fun isTelLink(link: String?) =
            link?.startsWith("tel:") ?: false

        /**
         * Tries threadUrl (five groups), then pathUrl (four), then genericUrl (three), and returns
         * the first non-null ChatDeepLink that fromChatUrl builds. When fromChatUrl rejects a
         * match, the next pattern is tried, so reordering changes how a URL that fits several
         * patterns is read. Exceptions are logged and give null.
         */
        fun parseChatDeepLink(url: String?): ChatDeepLink? {
            if(url == null) return null

            try {
                var pattern = Pattern.compile(UrlPatterns.threadUrl)
                var matcher = pattern.matcher(url)
                // The groupCount check guards the group indexes read below, because group(5)
                // throws when the pattern has fewer groups.
                if(matcher.matches() && matcher.groupCount() == 5) {
                    val frag = ChatDeepLink.Companion.fromChatUrl(matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4), matcher.group(5))
                    if(frag != null) {
                        return frag
                    }
                }

                pattern = Pattern.compile(UrlPatterns.pathUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 4) {
                    // pathUrl has nothing for the fourth slot, so null is passed there and its
                    // fourth group fills the fifth argument.
                    val frag = ChatDeepLink.Companion.fromChatUrl(matcher.group(1), matcher.group(2), matcher.group(3), null, matcher.group(4))
                    if(frag != null) {
                        return frag
                    }
                }

                pattern = Pattern.compile(UrlPatterns.genericUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    val frag = ChatDeepLink.Companion.fromChatUrl(matcher.group(1), matcher.group(2), matcher.group(3))
                    if(frag != null) {
                        return frag
                    }
                }
            } catch(e: Exception) {
                Logger2.instance.log(e.message)
            }

            return null
        }

        fun extractUrl(urlCandidate: String): String? {
            val matchResult = Regex(LinkPatterns.url).find(urlCandidate)
            val url = matchResult?.value ?: return null
            return if(url.startsWith("https://") || url.startsWith("http://") || url.startsWith("rtsp://")) {
                url
            } else {
                null
            }
        }

        fun normalizeUrl(url: String): String {
            val trimmedUrl = url.trim()
            if(URLUtil.isNetworkUrl(trimmedUrl) || isMailtoLink(trimmedUrl) || isTelLink(trimmedUrl)) {
                return trimmedUrl
            }

            return "https://$trimmedUrl"
        }

        /**
         * Tries six patterns in order: team-chat forms before user-chat forms, and the form with a
         * fourth group before the shorter ones. It returns a StreamChatLink from the first one
         * that applies. A team-chat match counts only when its second group resolves to Group or
         * DirectChat; otherwise the next pattern is tried. User-chat patterns always give
         * ChatType.UserChat. No match or any exception gives null.
         */
        fun parseStreamChatLink(url: String): Link? {
            try {
                var pattern = Pattern.compile(UrlPatterns.teamChatFullUrl)
                var matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 4) {
                    // The full and plain team forms resolve the type with fromWebUrl, while the
                    // dash form below uses fromUrl.
                    var chatType: ChatType? = ChatType.fromWebUrl(matcher.group(2))
                    if(chatType != ChatType.Group && chatType != ChatType.DirectChat) {
                        chatType = null
                    }
                    if(chatType != null) {
                        return StreamChatLink(matcher.group(1), chatType, matcher.group(3), matcher.group(4))
                    }
                }

                pattern = Pattern.compile(UrlPatterns.teamChatUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    var chatType: ChatType? = ChatType.fromWebUrl(matcher.group(2))
                    if(chatType != ChatType.Group && chatType != ChatType.DirectChat) {
                        chatType = null
                    }
                    if(chatType != null) {
                        // Shorter forms carry no fourth value, so it is passed as null.
                        return StreamChatLink(matcher.group(1), chatType, matcher.group(3), null)
                    }
                }

                pattern = Pattern.compile(UrlPatterns.teamChatDashUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    var chatType: ChatType? = ChatType.fromUrl(matcher.group(2))
                    if(chatType != ChatType.Group && chatType != ChatType.DirectChat) {
                        chatType = null
                    }
                    if(chatType != null) {
                        return StreamChatLink(matcher.group(1), chatType, matcher.group(3), null)
                    }
                }

                pattern = Pattern.compile(UrlPatterns.userChatUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    return StreamChatLink(matcher.group(1), ChatType.UserChat, matcher.group(2), matcher.group(3))
                }

                pattern = Pattern.compile(UrlPatterns.userChatPattern)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 2) {
                    return StreamChatLink(matcher.group(1), ChatType.UserChat, matcher.group(2), null)
                }

                pattern = Pattern.compile(UrlPatterns.userChatDashUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 2) {
                    return StreamChatLink(matcher.group(1), ChatType.UserChat, matcher.group(2), null)
                }

            } catch(e: Exception) {
            }

            return null
        }

        /**
         * Follows the same six patterns, in the same order and with the same Group/DirectChat
         * filter, as parseStreamChatLink. It builds the result with RedirectChatBus.of and moves
         * to the next pattern when of returns null. Changing one sequence without the other makes
         * the two parsers disagree on which form a URL fits. A null URL, no match or any exception
         * gives null.
         */
        fun parseChatRedirect(url: String?): RedirectChatBus? {
            if(url == null) return null

            try {
                var pattern = Pattern.compile(UrlPatterns.teamChatFullUrl)
                var matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 4) {
                    var chatType: ChatType? = ChatType.fromWebUrl(matcher.group(2))

                    if(chatType != ChatType.Group && chatType != ChatType.DirectChat) {
                        chatType = null
                    }

                    if(chatType != null) {
                        val frag = RedirectChatBus.of(matcher.group(1), chatType, matcher.group(3), matcher.group(4))
                        if(frag != null) {
                            return frag
                        }
                    }

                }

                pattern = Pattern.compile(UrlPatterns.teamChatUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    var chatType: ChatType? = ChatType.fromWebUrl(matcher.group(2))
                    if(chatType != ChatType.Group && chatType != ChatType.DirectChat) {
                        chatType = null
                    }
                    if(chatType != null) {
                        val frag = RedirectChatBus.of(matcher.group(1), chatType, matcher.group(3))
                        if(frag != null) {
                            return frag
                        }
                    }
                }

                pattern = Pattern.compile(UrlPatterns.teamChatDashUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    var chatType: ChatType? = ChatType.fromUrl(matcher.group(2))
                    if(chatType != ChatType.Group && chatType != ChatType.DirectChat) {
                        chatType = null
                    }
                    if(chatType != null) {
                        val frag = RedirectChatBus.of(matcher.group(1), chatType, matcher.group(3))
                        if(frag != null) {
                            return frag
                        }
                    }
                }

                pattern = Pattern.compile(UrlPatterns.userChatUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 3) {
                    val frag = RedirectChatBus.of(matcher.group(1), ChatType.UserChat, matcher.group(2), matcher.group(3))
                    if(frag != null) {
                        return frag
                    }
                }

                pattern = Pattern.compile(UrlPatterns.userChatPattern)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 2) {
                    val frag = RedirectChatBus.of(matcher.group(1), ChatType.UserChat, matcher.group(2))
                    if(frag != null) {
                        return frag
                    }
                }

                pattern = Pattern.compile(UrlPatterns.userChatDashUrl)
                matcher = pattern.matcher(url)
                if(matcher.matches() && matcher.groupCount() == 2) {
                    val frag = RedirectChatBus.of(matcher.group(1), ChatType.UserChat, matcher.group(2))
                    if(frag != null) {
                        return frag
                    }
                }

            } catch(e: Exception) {
            }

            return null
        }

        /**
         * Returns the single capture group when the whole URL fits UrlPatterns.joinUrl. A
         * non-match, or a pattern with a different group count, gives null, and exceptions are
         * logged and give null too.
         */
        fun extractDeepLinkToken(url: String?): String? {
            if(url == null) return null

            try {
                val pattern = Pattern.compile(UrlPatterns.joinUrl)
                val matcher = pattern.matcher(url)

                if(!matcher.matches() || matcher.groupCount() != 1) {
                    return null
                }

                return matcher.group(1)
            } catch(e: Exception) {
                Logger2.instance.log(e.message)
            }
            return null
        }

        /**
         * The URL only decides whether to build the object. On a full match against
         * UrlPatterns.samlUrl, the tokens are passed through even when null, and a null email
         * becomes an empty string. A null URL, no match or a logged regex error gives null.
         */
        fun buildSamlParam(
            url: String?,
            accountToken: String?,
            emailVerifiedToken: String?,
            email: String?,
        ): SamlDeepLinkParam? =
            if(url == null) {
                null
            } else {
                try {
                    if(Regex(UrlPatterns.samlUrl).matches(url)) {
                        SamlDeepLinkParam(
                            accountToken,
                            emailVerifiedToken,
                            email ?: ""
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger2.instance.log(e.message)
                    null
                }
            }

        /**
         * Uses the same rules as buildSamlParam, matched against UrlPatterns.googleOauthUrl, and
         * produces a GoogleOAuthDeepLinkParam.
         */
        fun buildGoogleOAuthParam(
            url: String?,
            accountToken: String?,
            emailVerifiedToken: String?,
            email: String?,
        ): GoogleOAuthDeepLinkParam? =
            if(url == null) {
                null
            } else {
                try {
                    if(Regex(UrlPatterns.googleOauthUrl).matches(url)) {
                        GoogleOAuthDeepLinkParam(
                            accountToken,
                            emailVerifiedToken,
                            email ?: ""
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger2.instance.log(e.message)
                    null
                }
            }
    }
}
