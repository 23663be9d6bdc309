/*
 * Declares three constants that have no fields or methods of their own.
 */
package app.render

enum class DebugRenderMode {
    PRETTY,
    DEBUG,
    NONE
}
