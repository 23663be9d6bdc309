/*
 * Equality operators; each backslash keeps the dollar sign literal rather than starting a
 * template.
 */
package com.dordavel.channel.desk.android.enumerate

enum class BooleanOperator(override val operator: String) : Operator {
    Equal("\$eq"),
    NotEqual("\$ne"),
}
