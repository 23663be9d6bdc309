/*
 * Runs the block against a fresh scope and returns its non-empty items in call order.
 */
package app.richtext

import app.theme2.ColorScheme

fun buildRichText(colors: ColorScheme, block: RichTextScope.() -> Unit): List<RichTextItem> {
    val scope = RichTextScopeImpl(colors)
    scope.apply(block)

    return scope.buildItems()
}
