/*
 * Removes each given span from a Spannable, from iterables or arrays.
 */
package app.util2

import android.text.Spannable

fun Spannable.removeSpans(spans: Iterable<Any>) = spans.forEach { removeSpan(it) }

fun Spannable.removeSpansArray(spans: Array<Any>) = spans.forEach { removeSpan(it) }
