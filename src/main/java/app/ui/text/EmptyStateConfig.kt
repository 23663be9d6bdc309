/*
 * Bundles an empty-state description resource with a nested PlaceholderText6 input text group.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyStateConfig(
  val emptyDescription: TextRes = TextRes(ResourceIds.C1),

  val input: PlaceholderText6 = PlaceholderText6(),
)
