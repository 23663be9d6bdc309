/*
 * Intent extra readers that return null when the extra is absent, instead of a default value.
 */
package app.extensions

import android.content.Intent

fun Intent.getBooleanExtraOrNull(key: String): Boolean? =
    if (hasExtra(key)) getBooleanExtra(key, false) else null

fun Intent.getIntExtraOrNull(key: String?): Int? {
    // Int.MIN_VALUE marks an absent extra, so an extra stored with exactly that value also reads
    // as null.
    val value = getIntExtra(key, Int.MIN_VALUE)
    return if (value != Int.MIN_VALUE) value else null
}

fun Intent.getStringExtraOrNull(key: String?): String? = getStringExtra(key)

fun Intent.getNullableStringExtra(key: String?): String? = getStringExtra(key)
