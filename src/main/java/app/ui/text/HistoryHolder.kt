/*
 * Wraps a single private TitleHeader as history, made fresh for each instance by default.
 */
package app.ui.text

class HistoryHolder(private val history: TitleHeader = TitleHeader())
