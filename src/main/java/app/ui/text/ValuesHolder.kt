/*
 * Holds a BooleanValue under values, constructed fresh when omitted.
 */
package app.ui.text

class ValuesHolder(val values: BooleanValue = BooleanValue())
