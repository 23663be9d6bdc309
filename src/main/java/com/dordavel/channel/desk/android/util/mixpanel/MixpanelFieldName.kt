/*
 * Maps an event property to its key in the sent properties.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class MixpanelFieldName(val name: String)
