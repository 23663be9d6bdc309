/*
 * The full set of span renderers that turn text spans into IR nodes.
 */
package app.markup.renderer

val renderers = listOf<AnyRenderer>(
    BoldRenderer,
    ItalicRenderer,
    BoldItalicRenderer,
    MentionRenderer,
    UrlRenderer,
    EmojiRenderer,
    BulletListRenderer,
    CodeBlockRenderer,
)
