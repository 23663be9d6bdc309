/*
 * Marker annotation, kept at runtime for reflection, allowed on fields and parameters.
 */
package app.json

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class FieldOrParamAnnotation
