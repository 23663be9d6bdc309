/*
 * Immutable value that pairs a user id with a retry flag and compares by value.
 */
package app.almemex

data class AlmeMexSchemasRequest(
  val userId: String,
  val retry: Boolean
)
