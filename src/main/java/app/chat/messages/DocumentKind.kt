/*
 * Enumerates document kinds, with Mixed alongside the single kinds.
 */
package app.chat.messages

enum class DocumentKind {
    Document,
    Excel,
    Pdf,
    Website,
    Faq,
    Mixed
}
