/*
 * Datetime filter operators using the same tokens as dates, minus Equal and EqualAgo.
 */
package com.dordavel.channel.desk.android.enumerate

enum class DatetimeOperator(override val operator: String): Operator {
    GreaterThanAgo("\$gtAgo"),
    LessThanAgo("\$ltAgo"),
    Until("\$lt"),
    From("\$gt"),
    Exist("\$exist"),
    NotExist("\$nexist")
}
