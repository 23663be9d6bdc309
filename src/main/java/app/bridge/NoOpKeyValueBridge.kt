/*
 * Bridge that never calls the setter, and whose readStrings never calls the getter and always
 * returns null.
 */
package app.bridge

import trace.SpanContext

class NoOpKeyValueBridge : KeyValueBridge {
    override fun <C> writeStrings(context: SpanContext, carrier: C, setter: (C, String, String) -> Unit) {
    }

    override fun <C> readStrings(carrier: C, getter: (C, (String, String) -> Boolean) -> Unit): SpanContext? {
        return null
    }
}
