/*
 * Expresses a duration in the largest whole unit that divides it exactly. Zero seconds becomes
 * Instant, and anything else is counted in minutes.
 */
package app.dormelor.time

import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import io.channel.desk.android.domain.model.DormeLorTime
import kotlin.time.Duration
import kotlin.time.DurationUnit

internal fun Duration.converter(): DormeLorTime {
  if (toInt(DurationUnit.SECONDS) == 0) return DormeLorTime(0, DormeLorTimeType.Instant)

  val minutes = toInt(DurationUnit.MINUTES)

  val isDays = minutes % 1440 == 0
  val isHours = minutes % 60 == 0

  // Days are tested first because every multiple of 1440 is also a multiple of 60. For example,
  // 2880 minutes gives 2 Days, 120 gives 2 Hours and 90 stays 90 Minutes.
  return when {
    isDays -> DormeLorTime((minutes / 1440), DormeLorTimeType.Days)
    isHours -> DormeLorTime((minutes / 60), DormeLorTimeType.Hours)
    else -> DormeLorTime(minutes, DormeLorTimeType.Minutes)
  }
}
