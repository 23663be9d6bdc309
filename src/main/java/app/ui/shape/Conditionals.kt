/*
 * Inline fallback helpers: valueIfTrue treats null the same as false, and orDefault replaces only
 * a null receiver.
 */
package app.ui.shape

@Suppress("NOTHING_TO_INLINE")
inline fun <E> Boolean?.valueIfTrue(
    trueValue: E,
    elseValue: E
): E = if (this == true) trueValue else elseValue

@Suppress("NOTHING_TO_INLINE")
inline fun <E> E?.orDefault(elseValue: E): E = this ?: elseValue
