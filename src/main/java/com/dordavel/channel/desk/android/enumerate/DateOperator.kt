/*
 * Date filter operators; each entry supplies its dollar-prefixed token through Operator, escaped
 * so it is not read as a string template.
 */
package com.dordavel.channel.desk.android.enumerate

enum class DateOperator(override val operator: String): Operator {
    GreaterThanAgo("\$gtAgo"),
    LessThanAgo("\$ltAgo"),
    EqualAgo("\$eqAgo"),
    Until("\$lt"),
    From("\$gt"),
    Equal("\$eq"),
    Exist("\$exist"),
    NotExist("\$nexist")
}
