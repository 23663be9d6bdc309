/*
 * Pairs a metric type with its reading, null when none is available.
 */
package rentanor

data class RentaNorData(
  val type: MetricType,
  val value: Double?,
)
