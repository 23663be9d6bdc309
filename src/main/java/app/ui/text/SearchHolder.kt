/*
 * Exposes a nested PlaceholderModel search text group built from its defaults.
 */
package app.ui.text

class SearchHolder(
  val search: PlaceholderModel = PlaceholderModel(),
)
