/*
 * Runtime-retained annotation that gives a property its own name when logged.
 */
package com.dordavel.channel.desk.android.util.amplitude

@Target(
    AnnotationTarget.PROPERTY,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class AmplitudeFieldName(val name: String)
