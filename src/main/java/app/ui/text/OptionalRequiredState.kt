/*
 * Holds the default text resources for optional and required field markers.
 */
package app.ui.text

import app.res.ResourceIds

data class OptionalRequiredState(
  val optional: TextRes = TextRes(ResourceIds.optionalRequiredOptional),
  val required: TextRes = TextRes(ResourceIds.optionalRequiredRequired),
)
