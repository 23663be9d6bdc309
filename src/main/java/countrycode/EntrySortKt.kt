/*
 * Orders country entries for display: the default country comes first and the rest follow by name
 * through ComparisonUtils.
 */
package countrycode

import app.compare.ComparisonUtils

/**
 * Returns a new list and leaves the receiver as it was. For Japan, Korea (default) and Brazil, the
 * result is Korea, Brazil, Japan.
 */
fun List<CountryCodeAdapter.Entry>.sortEntries(): List<CountryCodeAdapter.Entry> {
    return sortWithComparator()
}

private fun List<CountryCodeAdapter.Entry>.sortWithComparator(): List<CountryCodeAdapter.Entry> {
    return sortedWith { one, other ->
        compareEntries(one, other)
    }
}

// The default country's entry comes first; the rest are ordered by name.
private fun compareEntries(one: CountryCodeAdapter.Entry, other: CountryCodeAdapter.Entry): Int {
    return when {
        one.isDefaultLanguage -> {
            return -1
        }
        other.isDefaultLanguage -> {
            return 1
        }
        else -> {
            ComparisonUtils.compareStrings(one.country.name, other.country.name)
        }
    }
}
