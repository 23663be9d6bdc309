/*
 * Runtime-retained class annotation that stores the event name, readable by reflection.
 */
package com.dordavel.channel.desk.android.util.amplitude

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AmplitudeEventName(val name: String)
