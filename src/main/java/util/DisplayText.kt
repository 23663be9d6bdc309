/*
 * The text a one-line label shows for a free-text value such as a chat description: nothing when
 * the value is blank, the value itself otherwise.
 */
package util

fun String.toDisplayText(): String? = takeIf { it.isNotBlank() }
