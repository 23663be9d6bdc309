/*
 * Read-only seven-field value holder with generated equality, copy and destructuring.
 */
package app.util2

data class Tuple7<out T1, out T2, out T3, out T4, out T5, out T6, out T7>(
	val first: T1,
	val second: T2,
	val third: T3,
	val fourth: T4,
	val fifth: T5,
	val sixth: T6,
	val seven: T7
)
