/*
 * Keeps a ToastHolder2 in a private property, defaulting to a new instance.
 */
package app.ui.text

class OutboundCallData(
    private val outboundCall: ToastHolder2 = ToastHolder2()
)
