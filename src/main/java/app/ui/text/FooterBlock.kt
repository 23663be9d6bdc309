/*
 * Exposes one public nested holder as footer, default-built without arguments.
 */
package app.ui.text

class FooterBlock(
  val footer: ExpandCollapseLabels = ExpandCollapseLabels()
)
