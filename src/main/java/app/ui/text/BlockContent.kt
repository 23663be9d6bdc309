/*
 * Wraps a private TitleOnly4 text group built with its own defaults.
 */
package app.ui.text

class BlockContent(
  private val block: TitleOnly4 = TitleOnly4(),
)
