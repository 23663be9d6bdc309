/*
 * Holds a private nested DisturbModel text group under the property not.
 */
package app.ui.text

class NegationHolder(
  private val not: DisturbModel = DisturbModel(),
)
