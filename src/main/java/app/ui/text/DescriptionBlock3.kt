/*
 * Keeps one private nested holder, default-built when none is passed.
 */
package app.ui.text

class DescriptionBlock3(
  private val descriptionSection: FooterHeaderPlaceholder = FooterHeaderPlaceholder()
)
