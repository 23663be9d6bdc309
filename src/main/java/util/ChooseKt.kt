/*
 * Picks one of two values by a condition, for expressions such as
 * (item.description != null).choose(16.sp, 18.sp).
 */
package util

fun <T> Boolean.choose(ifTrue: T, ifFalse: T): T = if (this) ifTrue else ifFalse
