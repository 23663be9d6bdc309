/*
 * Exposes a nested DescriptionModel guide text group with default values.
 */
package app.ui.text

class GuideHolder(
  val guide: DescriptionModel = DescriptionModel(),
)
