/*
 * Orders map entries by value, case-insensitively through US-locale lowercasing, ignoring the
 * keys.
 */
package app.util2

import java.util.Locale

class BucketNameComparator : Comparator<Map.Entry<String, String>> {
	override fun compare(o1: Map.Entry<String, String>, o2: Map.Entry<String, String>) =
		compareValues(o1.value.lowercase(Locale.US), o2.value.lowercase(Locale.US))
}
