/*
 * A renderer that accepts any input object and checks its type itself in matches.
 */
package app.markup.renderer

sealed interface AnyRenderer : Renderer<Any>
