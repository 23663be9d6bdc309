/*
 * List helpers that walk the list by index and build plain results: a null-dropping copy, a string
 * join with an optional limit and per-element transform, and two throw helpers for callers that
 * need to raise an exception in one call.
 */
package app.util

/**
 * Keeps the non-null elements in their original order. The new list is sized to the full source
 * length up front, so it never grows while filling. An empty or all-null input gives an empty
 * list.
 */
fun <T: Any> List<T?>.filterNotNull(): List<T> {
  val list = ArrayList<T>(size)
  for (i in 0 until size) {
    val o = get(i)
    if (o != null) list.add(o)
  }
  return list
}

fun <T> List<T>.joinToString(
  separator: CharSequence = ", ",
  prefix: CharSequence = "",
  postfix: CharSequence = "",
  limit: Int = -1,
  truncated: CharSequence = "...",
  transform: ((T) -> CharSequence)? = null
): String {
  return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

private fun <T, A : Appendable> List<T>.joinTo(
  buffer: A,
  separator: CharSequence,
  prefix: CharSequence,
  postfix: CharSequence,
  limit: Int,
  truncated: CharSequence,
  transform: ((T) -> CharSequence)?
): A {
  buffer.append(prefix)
  var count = 0
  for (i in 0 until size) {
    val element = get(i)
    // The count goes up before the limit test, so the separator is added even for the first
    // element past the limit. For example, [a, b, c] with limit 2 gives "a, b, ...".
    if (++count > 1) buffer.append(separator)
    if (limit < 0 || count <= limit) {
      buffer.appendElement(element, transform)
    } else break
  }
  // Truncation is marked only when the limit is non-negative and fewer than the counted elements.
  // So -1 never truncates, and limit 0 on a non-empty list yields prefix, truncated, postfix.
  if (limit in 0..<count) buffer.append(truncated)
  buffer.append(postfix)
  return buffer
}

private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
  when {
    transform != null -> append(transform(element))
    // This branch also takes null when no transform is given. Appendable then writes "null" for
    // it.
    element is CharSequence? -> append(element)
    element is Char -> append(element)
    else -> append(element.toString())
  }
}

fun throwNoSuchElement(message: String): Nothing {
  throw NoSuchElementException(message)
}

fun throwUnsupported(message: String) {
  throw UnsupportedOperationException(message)
}
