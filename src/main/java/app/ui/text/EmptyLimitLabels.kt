package app.ui.text

import app.res.ResourceIds

/**
 * Texts for a limited list: the empty state, a title and two limit error messages. limit_error and
 * limit_error_v2 point at separate resource ids, so both can be shown independently.
 */
data class EmptyLimitLabels(
  val empty: TextRes = TextRes(ResourceIds.emptyLimitEmpty),
  val limit_error: TextRes = TextRes(ResourceIds.emptyLimitLimitError),
  val limit_error_v2: TextRes = TextRes(ResourceIds.emptyLimitLimitErrorV2),
  val title: TextRes = TextRes(ResourceIds.emptyLimitTitle),
)
