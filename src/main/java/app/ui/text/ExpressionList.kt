/*
 * Wraps one public TextRes, bound to ResourceIds.Dq unless another is passed.
 */
package app.ui.text

import app.res.ResourceIds

class ExpressionList(
  val expressions: TextRes = TextRes(ResourceIds.Dq)
)
