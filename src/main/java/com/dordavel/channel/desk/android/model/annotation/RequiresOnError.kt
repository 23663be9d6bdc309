/*
 * Parameterless function annotation, retained at runtime so reflection can detect it.
 */
package com.dordavel.channel.desk.android.model.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresOnError
