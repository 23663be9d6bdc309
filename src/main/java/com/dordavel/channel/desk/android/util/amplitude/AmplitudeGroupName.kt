/*
 * Runtime-retained property annotation that carries a group name, readable by reflection.
 */
package com.dordavel.channel.desk.android.util.amplitude

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class AmplitudeGroupName(val name: String)
