/*
 * Maps string comparison kinds to operator tokens; the backslash keeps each dollar sign literal.
 */
package com.dordavel.channel.desk.android.enumerate

enum class StringOperator(override val operator: String) : Operator {
    In("\$in"),
    NotIn("\$nin"),
    Equal("\$eq"),
    NotEqual("\$ne"),
    Exist("\$exist"),
    NotExist("\$nexist"),
}
