/*
 * Orders display names the way a person reads a list: by the default locale's collation, so case
 * and accents weigh less than the letters themselves.
 */
package sorting

import java.text.Collator

object NameComparator {
    fun compareNames(first: String, second: String): Int = Collator.getInstance().compare(first, second)
}
