/*
 * Function-only marker annotation with runtime retention and no parameters.
 */
package com.dordavel.channel.desk.android.model.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Unauthorized
