/*
 * Exposes a range RecentActivityStrings value, created with its defaults when not passed.
 */
package app.ui.text

class RangeHolder(val range: RecentActivityStrings = RecentActivityStrings())
