/*
 * Contract for writing a SpanContext into any carrier as string pairs and reading one back.
 */
package app.bridge

import trace.SpanContext

interface KeyValueBridge {
    fun <C> writeStrings(context: SpanContext, carrier: C, setter: (C, String, String) -> Unit)

    fun <C> readStrings(carrier: C, getter: (C, (String, String) -> Boolean) -> Unit): SpanContext?
}
