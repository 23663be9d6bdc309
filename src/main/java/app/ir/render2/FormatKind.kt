/*
 * Enumerates the formatting kinds: bullets, bold, italic, code blocks, mentions and links.
 */
package app.ir.render2

enum class FormatKind {
    BULLET,
    BOLD,
    ITALIC,
    CODE_BLOCK,
    MENTION,
    LINK,
}
