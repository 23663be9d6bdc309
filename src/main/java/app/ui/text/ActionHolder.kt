/*
 * Wraps one action string group, created with its defaults when omitted.
 */
package app.ui.text

data class ActionHolder(val action: ToastHolder3 = ToastHolder3())
