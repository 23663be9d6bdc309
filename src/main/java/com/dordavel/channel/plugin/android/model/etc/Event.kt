/*
 * An event the host app tracks through the plug-in: its name and its properties, which the events
 * endpoint takes as one JSON text.
 */
package com.dordavel.channel.plugin.android.model.etc

import com.google.gson.Gson

class Event(
    val name: String,
    private val property: Map<String, Any?>?,
) {
    /** The properties as JSON, null when there are none. */
    fun getPropertyToJson(): String? = property?.let { Gson().toJson(it) }
}
