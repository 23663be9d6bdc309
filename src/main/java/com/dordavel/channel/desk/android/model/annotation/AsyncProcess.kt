/*
 * Marker annotation for functions that stays readable by reflection at runtime.
 */
package com.dordavel.channel.desk.android.model.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AsyncProcess
