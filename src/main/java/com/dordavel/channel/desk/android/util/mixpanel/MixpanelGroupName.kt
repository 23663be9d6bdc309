/*
 * Marks a property merged in after field properties, overriding any equal key.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class MixpanelGroupName(val name: String)
