/*
 * Float math helpers: a cube-root approximation and linear interpolation. The Int form rounds the
 * scaled difference to the nearest integer, so lerp(0, 10, 0.25f) gives round(2.5) = 3.
 */
package app.util

/**
 * Approximates the cube root of [x]: a bit-level initial estimate refined by two Newton-Raphson steps.
 */
fun cbrt(x: Float): Float {
  // Makes the first estimate by integer arithmetic on the raw float bits, then reads the result
  // back as a float.
  val y = Float.fromBits(((x.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
  // One Newton-Raphson step for y³ = x. It subtracts one third of (y - x/y²), multiplying by the
  // float nearest one third.
  val t1 = y - (y - x / (y * y)) * 0.33333334f
  // A second, identical step on the first result. An exact estimate is left unchanged: for x = 8
  // and t1 = 2, 8/4 = 2.
  return t1 - (t1 - x / (t1 * t1)) * 0.33333334f
}

/**
 * linearly interpolates between [start] and [stop] with [fraction].
 *
 * @param start start float value used when fraction = 0.0
 * @param stop stop float value used when fraction = 1.0
 * @param fraction fraction of interpolation: range 0.0-1.0
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float =
  (1 - fraction) * start + fraction * stop

/**
 * linearly interpolates between [start] and [stop] with [fraction].
 *
 * @param start start int value used when fraction = 0.0
 * @param stop stop int value used when fraction = 1.0
 * @param fraction fraction of interpolation: range 0.0-1.0
 */
fun lerp(start: Int, stop: Int, fraction: Float): Int =
  start + Math.round((stop - start).toDouble() * fraction).toInt()
