/*
 * Turns an annotated event object into an analytics call by reflection. logMixpanel reads the
 * class's name annotation and collects each property's field or group value. It converts both
 * lists to JSON, merges groups over fields and sends the result through
 * MixpanelInitializer.instance. Any failure along the way is caught and recorded to Crashlytics,
 * not thrown.
 */
package com.dordavel.channel.desk.android.util.mixpanel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.reflect.full.memberProperties

import org.json.JSONArray
import org.json.JSONObject

fun logMixpanel(event: MixpanelEvent) =
    runCatching {
        // With zero or several @MixpanelEventName annotations, singleOrNull returns null, so the
        // event is rejected.
        val eventName =
            event::class.annotations.singleOrNull { it is MixpanelEventName } as? MixpanelEventName
                ?: error("Mixpanel event should mark event with one and only one @MixpanelEventName(...)")
        
        val eventNameString = eventName.name
        
        var listProperties: List<Pair<String, Any?>> = emptyList()
        var groupProperties: List<Pair<String, Any?>> = emptyList()
        
        event::class.memberProperties.forEach { property ->
            val fieldName =
                property.annotations.singleOrNull { it is MixpanelFieldName } as? MixpanelFieldName
            val groupName =
                property.annotations.singleOrNull { it is MixpanelGroupName } as? MixpanelGroupName
            
            // A property with neither annotation aborts the whole event, not just that field.
            if (fieldName == null && groupName == null) {
                error("Each Mixpanel event should mark its fields with @MixpanelFieldName(...) or @MixpanelGroupName. Problem: $eventNameString#${property.name}")
            }
            
            if (fieldName != null) {
                listProperties += fieldName.name to property.getter.call(event)
            }
            if (groupName != null) {
                groupProperties += groupName.name to property.getter.call(event)
            }
        }
        
        val jsonProperties = listProperties.toJsonProperties()
        // Empty groups yield null, so the merge below is skipped.
        val jsonGroups = groupProperties.takeIf(List<*>::isNotEmpty)?.toJsonProperties()
        
        // Group properties are merged into a copy of the field properties
        val json =
            JSONObject(jsonProperties.toString()).apply {
                // Keys already present from fields are overwritten by group values.
                jsonGroups?.keys()?.forEach { put(it, jsonGroups[it]) }
            }
        
        // Before initialize, instance is null and the event is silently dropped.
        MixpanelInitializer.instance?.track(eventNameString, json)
        
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
    }

fun logMixpanelUserProperty(key: String, value: Boolean) {
    // Does nothing until MixpanelInitializer.initialize has run.
    MixpanelInitializer.instance?.getPeople()?.set(key, value)
}

private fun List<Pair<String, Any?>>.toJsonProperties(): JSONObject =
    JSONObject().apply {
        forEach { (key, value0) ->
            
            var value = value0
            
            // Null values skip the type check and go straight to put.
            if (value != null) {
                val isSupportedPrimitive =
                    value is String ||
                        value is Long ||
                        value is Int ||
                        value is Float ||
                        value is Double ||
                        value is Boolean
                
                // For example, a Map or Char value throws here, and the event is reported to
                // Crashlytics.
                if (!isSupportedPrimitive && value !is List<*>) {
                    error("logMixpanel() only supports list and some subset of primitive types for value")
                }
                
                if (value is List<*>) {
                    value = JSONArray(value)
                }
            }
            
            put(key, value)
        }
    }

var mixpanelCurrentMainTabType: String? = null
