package app.ui.text

import app.res.ResourceIds

/**
 * Holds the single text resource for a scope label, defaulted.
 */
data class ScopeState(
  val scope: TextRes = TextRes(ResourceIds.scopeStateScope),
)
