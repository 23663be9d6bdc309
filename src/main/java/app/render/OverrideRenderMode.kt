/*
 * Declares three constants that have no fields or methods of their own.
 */
package app.render

enum class OverrideRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
