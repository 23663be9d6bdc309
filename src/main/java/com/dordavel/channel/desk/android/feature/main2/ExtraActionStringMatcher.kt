/*
 * Tests each string for exact equality with the fixed expected value.
 */
package com.dordavel.channel.desk.android.feature.main2

internal class ExtraActionStringMatcher(
    private val expected: String,
) {
    suspend operator fun invoke(value: String): Boolean {
        return value == expected
    }
}
