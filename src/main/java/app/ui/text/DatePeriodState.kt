/*
 * Gathers one default-constructed text group for each period format: days, days and hours, month,
 * month and day, and years.
 */
package app.ui.text

class DatePeriodState(
    val days: ExpressionsText = ExpressionsText(),
    val daysAndHours: ExpressionsData = ExpressionsData(),
    val month: ExpressionsHolder = ExpressionsHolder(),
    val monthAndDay: ExpressionsLabel = ExpressionsLabel(),
    val years: ExpressionList = ExpressionList()
)
