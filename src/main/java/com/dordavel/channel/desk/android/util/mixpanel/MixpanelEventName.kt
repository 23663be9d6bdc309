/*
 * Names an event class; runtime retention lets logMixpanel read it reflectively.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MixpanelEventName(val name: String)
