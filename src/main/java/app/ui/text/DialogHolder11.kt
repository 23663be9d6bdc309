/*
 * Wraps one dialog string group, built from its defaults when omitted.
 */
package app.ui.text

data class DialogHolder11(val dialog: DescriptionAndTitle7 = DescriptionAndTitle7())
