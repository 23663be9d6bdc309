/*
 * Turns an email's HTML into a complete, themed HTML document for display. renderEmailHTML reads
 * theme colors and writes them as CSS custom properties in a :root block. That block is put before
 * a stylesheet loaded from assets. The email body is then passed through body extraction,
 * nested-div flattening, unwrapping of pre/code elements that hold block tags, and linkification
 * of bare URLs and email addresses outside anchors. Finally everything is wrapped in a page.
 * renderEmailHTML is composable because it reads LocalContext and BezierTheme, so it can only run
 * inside composition.
 */
package app.util2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui.theme.BezierTheme
import java.util.Locale

object EmailUtils {

    /**
     * Only delegates to linkifyHtml; it is the last transformation applied to the body before
     * wrapping.
     */
    private fun processHtml(html: String): String {
        return linkifyHtml(html)
    }

    /**
     * Content and CSS are interpolated as given, without escaping, so content must already be HTML
     * markup and css valid stylesheet text.
     */
    private fun wrapDocument(content: String, css: String): String {
        return """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <style>
            $css
                </style>
            </head>
            <body>
                <div class="email-container">
            $content
                </div>
            </body>
            </html>
         """.trimIndent()
    }

    /**
     * Matches either an http or https URL running up to the next whitespace, or an email-like
     * token whose domain ends in a dot plus two or more letters.
     */
    private val linkPattern = Regex(
        """https?://\S+|\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,}\b""",
        RegexOption.IGNORE_CASE
    )
    /**
     * Matches a div whose only child is another div holding plain text, optionally mixed with flat
     * open/close element pairs; group 1 captures that inner content.
     */
    private val wrapperPattern = Regex(
        """<div[^>]*>\s*<div[^>]*>\s*([^<]+(?:<[^/][^>]*>[^<]*</[^>]+>)*[^<]*)\s*</div>\s*</div>""",
        RegexOption.DOT_MATCHES_ALL
    )
    /**
     * Tag names that, found inside pre or code, make removeBlockTagsInCode drop the pre or code
     * wrapper.
     */
    private val blockTags = setOf("p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "ul", "ol", "li", "blockquote", "table", "img")
    /**
     * Each tag, from '<' to the first following '>'; linkifyHtml uses it to split markup from
     * text.
     */
    private val tagPattern = Regex("<[^>]+>", RegexOption.IGNORE_CASE)

    /**
     * Each pass replaces every double wrapper with one bare div, dropping both divs' attributes,
     * e.g. <div a><div b>Hi</div></div> becomes <div>Hi</div>; passes repeat while the length
     * keeps changing, at most 5 times.
     */
    private fun flattenNestedDivs(html: String): String {
        var processed = html
        var previousLength: Int
        var iterations = 0
        val maxIterations = 5

        do {
            previousLength = processed.length
            processed = wrapperPattern.replace(processed) { match ->
                "<div>${match.groupValues[1]}</div>"
            }
            iterations++
        } while (processed.length != previousLength && iterations < maxIterations)

        return processed
    }

    private fun linkifyText(text: String): String {
        val matches = linkPattern.findAll(text).toList()
        if (matches.isEmpty()) return text

        val result = StringBuilder()
        var lastIndex = 0

        matches.forEach { match ->
            if (match.range.first > lastIndex) {
                result.append(text.substring(lastIndex, match.range.first))
            }

            val matchedText = match.value
            result.append(buildLinkAnchor(matchedText))
            // range.last is inclusive, so copying resumes one character after the match.
            lastIndex = match.range.last + 1
        }

        if (lastIndex < text.length) {
            result.append(text.substring(lastIndex))
        }

        return result.toString()
    }

    /**
     * A match containing '@' and not starting with "http" becomes a mailto link, anything else is
     * used directly as href; the color refers to the --text-accent-cobalt variable declared in
     * :root.
     */
    private fun buildLinkAnchor(matchedText: String): String {
        return if (matchedText.contains("@") && !matchedText.startsWith("http")) {
            """<a href="mailto:$matchedText" style="color: var(--text-accent-cobalt); text-decoration: underline; pointer-events: auto;">$matchedText</a>"""
        } else {
            """<a href="$matchedText" style="color: var(--text-accent-cobalt); text-decoration: underline; pointer-events: auto;">$matchedText</a>"""
        }
    }

    /**
     * Only input whose trimmed, lowercased start is <html or <!doctype is cut down, to the text
     * between the first <body...> tag and the first </body>. Other input is returned untrimmed.
     */
    private fun extractBody(htmlContent: String): String {
        val trimmed = htmlContent.trim()
        val lowerContent = trimmed.lowercase()

        val isFullDocument = lowerContent.startsWith("<html") ||
                lowerContent.startsWith("<!doctype")

        if (!isFullDocument) {
            return htmlContent
        }

        val bodyStartPattern = Regex("""<body[^>]*>""", RegexOption.IGNORE_CASE)
        val bodyEndPattern = Regex("""</body>""", RegexOption.IGNORE_CASE)

        val bodyStartMatch = bodyStartPattern.find(trimmed)
        val bodyEndMatch = bodyEndPattern.find(trimmed)

        // The strict comparison means an empty body such as <body></body>, or a missing tag,
        // returns the whole original input.
        return if (bodyStartMatch != null && bodyEndMatch != null &&
            bodyStartMatch.range.last + 1 < bodyEndMatch.range.first) {
            trimmed.substring(bodyStartMatch.range.last + 1, bodyEndMatch.range.first)
        } else {
            htmlContent
        }
    }
    /**
     * Composable because it reads BezierTheme colors; the hover accent uses the same cobalt color
     * as the normal accent, and the font, line-height and radius values are fixed strings.
     */
    @Composable
    private fun generateEmailCSSVariables(): Map<String, String> {
        return mapOf(
            "--surface" to BezierTheme.getColorsV3().surface.toCssColor(),
            "--fill-neutral-lighter" to BezierTheme.getColorsV3().fillNeutralLighter.toCssColor(),
            "--fill-neutral-heavier" to BezierTheme.getColorsV3().fillNeutralHeavier.toCssColor(),
            "--text-neutral" to BezierTheme.getColorsV3().textNeutral.toCssColor(),
            "--text-neutral-lighter" to BezierTheme.getColorsV3().textNeutralLighter.toCssColor(),
            "--text-accent-cobalt" to BezierTheme.getColorsV3().textAccentCobalt.toCssColor(),
            "--text-accent-cobalt-hover" to BezierTheme.getColorsV3().textAccentCobalt.toCssColor(),
            "--border-neutral" to BezierTheme.getColorsV3().borderNeutral.toCssColor(),
            "--font-family-system" to "system-ui, -apple-system, sans-serif",
            "--font-family-mono" to "monospace",
            "--font-size-11" to "11px",
            "--font-size-12" to "12px",
            "--font-size-13" to "13px",
            "--font-size-14" to "14px",
            "--font-size-16" to "16px",
            "--font-size-18" to "18px",
            "--font-size-20" to "20px",
            "--font-size-24" to "24px",
            "--font-size-28" to "28px",
            "--line-height-16" to "16px",
            "--line-height-18" to "18px",
            "--line-height-20" to "20px",
            "--line-height-22" to "22px",
            "--line-height-24" to "24px",
            "--line-height-28" to "28px",
            "--line-height-32" to "32px",
            "--radius-4" to "4px",
            "--radius-6" to "6px",
            "--radius-8" to "8px"
        )
    }

    /**
     * ushr keeps the alpha byte from sign-extending. Opaque colors become #RRGGBB; translucent
     * ones become rgba, e.g. 0x80FF0000 gives alpha 128/255 and "rgba(255, 0, 0, 0.50)".
     */
    private fun Color.toCssColor(): String {
        val argb = toArgb()
        val alpha = ((argb ushr 24) and 0xFF) / 255f

        val r = (argb ushr 16) and 0xFF
        val g = (argb ushr 8) and 0xFF
        val b = argb and 0xFF

        return if (alpha < 1f) {
            // CSS needs plain digits and a dot as decimal separator
            String.format(Locale.ROOT, "rgba(%d, %d, %d, %.2f)", r, g, b, alpha)
        } else {
            String.format("#%02X%02X%02X", r, g, b)
        }
    }

    /**
     * For pre and then code, each element whose inner text, up to the first matching close tag,
     * contains a block-tag opening is replaced by its bare content; each tag name gets at most 100
     * iterations.
     */
    private fun removeBlockTagsInCode(html: String): String {
        val blockTagsPattern = blockTags.joinToString("|")
        // The tag name must be followed by whitespace, '>' or '/>', so <li> and <li class=x> match
        // but <link> and <pre> do not.
        val blockTagsRegex = Regex("""<($blockTagsPattern)(\s|>|/>)""", RegexOption.IGNORE_CASE)

        val codeTagsToFix = listOf("pre", "code")
        var result = html

        codeTagsToFix.forEach { tagName ->
            val codeTagPattern = """<$tagName[^>]*>(.*?)</$tagName>"""
            val codeTagRegex = Regex(codeTagPattern, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

            var match = codeTagRegex.find(result)
            var iterations = 0
            val maxIterations = 100

            while (match != null && iterations < maxIterations) {
                iterations++
                val content = match.groupValues[1]

                if (blockTagsRegex.containsMatchIn(content)) {
                    // Replacing changes the string's length and offsets, so the search restarts
                    // from the beginning.
                    result = result.replaceRange(match.range, content)
                    match = codeTagRegex.find(result)
                } else {
                    // Nothing was changed, so the search resumes just past this element.
                    match = codeTagRegex.find(result, match.range.last + 1)
                }
            }
        }

        return result
    }
    /**
     * Writes one "key: value;" line per variable inside :root, ahead of the template; the leading
     * indentation of the raw string is kept, which CSS ignores.
     */
    private fun prependRootVariables(cssTemplate: String, variables: Map<String, String>): String {
        val variablesDeclaration = variables.entries.joinToString("\n") { (key, value) ->
            "  $key: $value;"
        }

        return """
            :root {
                $variablesDeclaration
            }
        """ + cssTemplate
    }

    @Composable
    fun renderEmailHTML(htmlContent: String): String {
        val context = LocalContext.current

        val cssVariables = generateEmailCSSVariables()
        // On a read failure this is an empty string, and the page then carries only the :root
        // variables.
        val baseCss = loadEmailStylesheet(context)
        val css = prependRootVariables(baseCss, cssVariables)

        // Body extraction runs first so head content such as a title is never flattened or
        // linkified.
        val extracted = extractBody(htmlContent)
        val cleaned = removeBlockTagsInCode(flattenNestedDivs(extracted))
        val processed = processHtml(cleaned)

        return wrapDocument(processed, css)
    }


    private fun linkifyHtml(html: String): String {
        val tagMatches = tagPattern.findAll(html).toList()
        if (tagMatches.isEmpty()) {
            // With no tags, the whole input is treated as text.
            return linkifyAuto(html)
        }

        val result = StringBuilder()
        var lastIndex = 0
        var insideAnchor = false

        tagMatches.forEach { tagMatch ->
            if (tagMatch.range.first > lastIndex) {
                val betweenText = html.substring(lastIndex, tagMatch.range.first)

                val processed = if (insideAnchor) {
                    betweenText
                } else {
                    linkifyAuto(betweenText)
                }
                result.append(processed)
            }

            val tag = tagMatch.value
            val tagLower = tag.lowercase()

            when {
                tagLower.contains("<a ") || tagLower == "<a>" -> {
                    insideAnchor = true
                }
                tagLower.contains("</a") -> {
                    insideAnchor = false
                }
            }

            result.append(tag)
            lastIndex = tagMatch.range.last + 1
        }

        // Text after the final tag still needs handling, under the anchor state left by the last
        // tag.
        if (lastIndex < html.length) {
            val textContent = html.substring(lastIndex)
            val processed = if (insideAnchor) textContent else linkifyAuto(textContent)
            result.append(processed)
        }

        return result.toString()
    }

    /**
     * Text longer than 10,000 characters is linkified in pieces instead of in one pass.
     */
    private fun linkifyAuto(text: String): String {
        if (text.length > 10_000) {
            return linkifyChunked(text)
        }
        return linkifyText(text)
    }

    /**
     * Splits text into 10,000-character pieces, linkifies each on its own and joins them, e.g.
     * 25,000 characters gives pieces 0–10,000, 10,000–20,000 and 20,000–25,000.
     */
    private fun linkifyChunked(text: String): String {
        val chunkSize = 10_000
        val builder = StringBuilder()
        var i = 0
        while (i < text.length) {
            val end = (i + chunkSize).coerceAtMost(text.length)
            val chunk = text.substring(i, end)
            builder.append(linkifyText(chunk))
            i = end
        }
        return builder.toString()
    }

    /**
     * Reads the asset email-styles.css as one string, with use closing both the stream and the
     * reader. Any exception is printed and yields an empty stylesheet.
     */
    private fun loadEmailStylesheet(context: Context): String {
        val templateJS = try {
            context.assets.open("email-styles.css").use { stream ->
                stream.bufferedReader()
                    .use { it.readText() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        return templateJS
    }


}
