package app.extensions

/**
 * If null return false, otherwise, compare as Java.
 */
infix fun Int?.isGreaterThan(other: Int) = this != null && this > other

/**
 * If null return false, otherwise, compare as Java.
 */
infix fun Int?.isGreaterThanOrEqual(other: Int) = this != null && this >= other
